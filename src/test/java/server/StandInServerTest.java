package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.Flags;
import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.entities.VidInfo;

import com.google.gson.Gson;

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
    public void startUpCallsAnswerInTheAppsEntitiesFromTheRecords() throws IOException {
        server.put("startups", "[{'app':'other','type':1},{'app':'com.app.vipc','type':3,'sizes':[720]}]");
        server.put("settings", "[{'appName':'com.app.vipc','checkVersion':56500,'currentVersion':56600,'update':true,'settings':{'jiancai':true}}]");
        server.put("adverts", "[{'aid':'p','space':'home-pop-frame'},{'aid':'x','space':'sidebar-center'},{'aid':'y','space':'sidebar-center'}]");
        server.put("pushConfigs", "[{'flags':1}]");
        server.put("users", "[{'_id':'u1','token':'t1'}]");
        server.put("userDetails", "[{'uid':'u2','messageCount':5},{'uid':'u1','messageCount':2,'news':{'newFansCount':1}}]");

        SplashConfig splash = get(SplashConfig.class, "GET", "/setting/api/startup/application/com.app.vipc", null, null);
        assertEquals(3, splash.getType());
        assertEquals(720, splash.getSizes()[0]);
        assertEquals("404 {\"message\":\"not found\"}", call("GET", "/setting/api/startup/application/none", null, null));
        CheckInfo check = get(CheckInfo.class, "GET", "/setting/api/app/com.app.vipc/settings/android/official", null, null);
        assertTrue(check.isUpdate() && check.getSettings().isJiancai() && check.getCurrentVersion() == 56600);
        assertEquals("{\"content\":{\"aid\":\"p\",\"space\":\"home-pop-frame\"}}", call("POST", "/setting/api/advert/space/home-pop-frame", "", null));
        assertEquals("{\"list\":[{\"aid\":\"x\",\"space\":\"sidebar-center\"},{\"aid\":\"y\",\"space\":\"sidebar-center\"}]}",
                call("POST", "/setting/api/advert/space/sidebar-center/list", "", null));

        String vid = get(VidInfo.class, "POST", "/dc/api/visitor", "", null).getVid();
        assertEquals(vid, server.records("visitors").get(0).get("vid").getAsString());
        call("PUT", "/dc/api/statistics/android", "imei=868&model=A", null);
        call("PUT", "/dc/api/statistics/android", "imei=868&model=B", null);
        assertEquals(1, server.records("statistics").size());
        assertEquals("B", server.records("statistics").get(0).get("model").getAsString());

        assertEquals(1, get(Flags.class, "GET", "/push/pushConfig/imei/868", null, null).getFlags());
        call("POST", "/push/pushConfig/imei/868", "flags=0", null);
        assertEquals(0, get(Flags.class, "GET", "/push/pushConfig/imei/868", null, null).getFlags());
        assertEquals(1, get(Flags.class, "GET", "/push/pushConfig/imei/999", null, null).getFlags());

        CircleMessageManagerInfo detail = get(CircleMessageManagerInfo.class, "GET", "/dc/api/users/detail?made=code", null, "uid=u1; utk=t1");
        assertEquals(2, detail.getMessageCount());
        assertEquals(1, detail.getNews().getNewFansCount());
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

    private <T> T get(Class<T> type, String method, String path, String form, String cookie) throws IOException {
        return new Gson().fromJson(call(method, path, form, cookie), type);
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
