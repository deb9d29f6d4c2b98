package server;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @Test
    public void startUpCallsAnswerFromTheRecords() throws IOException {
        server.put("startups", "[{'app':'other','type':1},{'app':'com.app.vipc','type':3,'image':'s.png'}]");
        server.put("settings", "[{'appName':'com.app.vipc','checkVersion':56500,'currentVersion':56600}]");
        server.put("adverts", "[{'aid':'p','space':'home-pop-frame','freq':0},{'aid':'x','space':'sidebar-center'},"
                + "{'aid':'y','space':'sidebar-center'}]");
        server.put("pushConfigs", "[{'flags':1}]");
        server.put("users", "[{'_id':'u1','token':'t1'}]");
        server.put("userDetails", "[{'uid':'u2','messageCount':5},{'uid':'u1','messageCount':2}]");

        assertEquals("{\"app\":\"com.app.vipc\",\"type\":3,\"image\":\"s.png\"}", call("GET", "/setting/api/startup/application/com.app.vipc", null, null));
        assertEquals("404 {\"message\":\"not found\"}", call("GET", "/setting/api/startup/application/none", null, null));
        assertEquals("{\"appName\":\"com.app.vipc\",\"checkVersion\":56500,\"currentVersion\":56600}",
                call("GET", "/setting/api/app/com.app.vipc/settings/android/official", null, null));
        assertEquals("{\"content\":{\"aid\":\"p\",\"space\":\"home-pop-frame\",\"freq\":0}}", call("POST", "/setting/api/advert/space/home-pop-frame", "", null));
        assertEquals("{\"list\":[{\"aid\":\"x\",\"space\":\"sidebar-center\"},{\"aid\":\"y\",\"space\":\"sidebar-center\"}]}",
                call("POST", "/setting/api/advert/space/sidebar-center/list", "", null));
        String vid = call("POST", "/dc/api/visitor", "", null);
        assertEquals("{\"vid\":\"" + server.records("visitors").get(0).get("vid").getAsString() + "\"}", vid);

        call("PUT", "/dc/api/statistics/android", "imei=868&model=A", null);
        call("PUT", "/dc/api/statistics/android", "imei=868&model=B", null);
        assertEquals("B", server.records("statistics").get(0).get("model").getAsString());
        assertEquals(1, server.records("statistics").size());

        assertEquals("{\"flags\":1}", call("GET", "/push/pushConfig/imei/868", null, null));
        call("POST", "/push/pushConfig/imei/868", "flags=0", null);
        assertEquals("0", server.records("pushConfigs").get(0).get("flags").getAsString());
        assertEquals("{\"flags\":1}", call("GET", "/push/pushConfig/imei/999", null, null));

        assertEquals("{\"uid\":\"u1\",\"messageCount\":2}", call("GET", "/dc/api/users/detail?made=code", null, "uid=u1; utk=t1"));
        assertEquals("401 {\"message\":\"not signed in\"}", call("GET", "/dc/api/users/detail?made=code", null, "uid=u1; utk=bad"));
    }

    @Test
    public void listsFilterAndPageByLastId() throws IOException {
        server.on("GET", "/t/api/items/{type}/first", StandInServer.list("items"));
        server.on("GET", "/t/api/items/{type}/next/{_id}", StandInServer.list("items"));
        StringBuilder items = new StringBuilder("[{'_id':'0','type':'c'}");
        for (int i = 1; i <= 25; i++) {
            items.append(",{'_id':'").append(i).append("','type':'").append(i % 5 == 0 ? "b" : "a").append("'}");
        }
        server.put("items", items.append("]").toString());

        assertEquals(20, count(call("GET", "/t/api/items/a/first", null, null)));
        assertEquals(5, count(call("GET", "/t/api/items/b/first", null, null)));
        assertEquals(3, count(call("GET", "/t/api/items/a/first?size=3", null, null)));
        assertEquals("[{\"_id\":\"24\",\"type\":\"a\"}]", call("GET", "/t/api/items/a/next/23", null, null));
        assertEquals("[{\"_id\":\"6\",\"type\":\"a\"},{\"_id\":\"7\",\"type\":\"a\"}]", call("GET", "/t/api/items/a/first?page=3&size=2", null, null));
        assertEquals("[]", call("GET", "/t/api/items/a/next/24", null, null));
    }

    private static int count(String json) {
        return json.split("_id").length - 1;
    }

    /** The answer's body, after "CODE " when the status is not 200. */
    private String call(String method, String path, String form, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return (code == 200 ? "" : code + " ") + out.toString("UTF-8");
    }
}
