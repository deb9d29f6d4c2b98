/*
 * Exercises StandInServer end to end. Tests seed its record collections with JSON, then reach it
 * through the app's own Retrofit interfaces, built on AppConfig's base URLs, and through raw
 * HttpURLConnection requests. Assertions cover both the responses and the stored records. Because
 * setUp calls StandIn.start before each test, every test begins with an empty server.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.AdvertApi;
import app.net.CircleManagerApi;
import app.net.PushApi;

import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.CheckInfo;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.SplashConfig;
import cn.pririrex.www.entities.VidInfo;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
    }

    @Test
    public void startUpCallsThroughTheAppsApisGetTheTestsRecords() throws IOException {
        // The record for app other is a decoy: the lookup for com.app.vipc must return the second
        // record, with type 3 and first size 720.
        server.put("startups", "[{'app':'other','type':1},{'app':'com.app.vipc','type':3,'sizes':[720]}]");
        server.put("settings", "[{'appName':'com.app.vipc','checkVersion':56500,'currentVersion':56600,'update':true,'settings':{'jiancai':true}}]");
        server.put("adverts", "[{'aid':'p','space':'home-pop-frame'},{'aid':'x','space':'sidebar-center'},{'aid':'y','space':'sidebar-center'}]");
        server.put("pushConfigs", "[{'flags':1}]");
        server.put("users", "[{'_id':'u1','token':'t1'}]");
        server.put("userDetails", "[{'uid':'u2','messageCount':5},{'uid':'u1','messageCount':2,'news':{'newFansCount':1}}]");
        AdvertApi setting = api(AppConfig.SETTING + "/api/", AdvertApi.class, null);
        PushApi push = api(AppConfig.PUSH + "/", PushApi.class, null);

        SplashConfig splash = setting.getSplashConfig("com.app.vipc").execute().body();
        assertEquals(3, splash.getType());
        assertEquals(720, splash.getSizes()[0]);
        // No startup record has app none, so the server answers 404 rather than an empty body.
        assertEquals(404, setting.getSplashConfig("none").execute().code());
        CheckInfo check = setting.getCheckInfo("com.app.vipc", "official").execute().body();
        assertTrue(check.isUpdate() && check.getSettings().isJiancai() && check.getCurrentVersion() == 56600);
        assertEquals("p", setting.getAdvertBySpaceBySyn("home-pop-frame").execute().body().getContent().getAid());
        // Two adverts share sidebar-center; y at index 1 shows that the list keeps record order
        // and leaves out p.
        assertEquals("y", setting.getAdverts("sidebar-center").execute().body().getList().get(1).getAid());

        assertEquals(1, push.getPushFlags("868").execute().body().getFlags());
        // Switching device 868 off changes only that device: 999 still gets the single config's
        // flags of 1 afterwards.
        push.updatePushSwitch("868", 0).execute();
        assertEquals(0, push.getPushFlags("868").execute().body().getFlags());
        assertEquals(1, push.getPushFlags("999").execute().body().getFlags());

        // The cookie's uid and utk match the users record, so the details are those of u1 (2
        // messages) rather than the first record, u2. A wrong utk gives 401.
        CircleMessageManagerInfo detail = api(AppConfig.DC + "/api/", CircleManagerApi.class, "uid=u1; utk=t1").getMessageInfo().execute().body();
        assertEquals(2, detail.getMessageCount());
        assertEquals(1, detail.getNews().getNewFansCount());
        assertEquals(401, api(AppConfig.DC + "/api/", CircleManagerApi.class, "uid=u1; utk=no").getMessageInfo().execute().code());

        // The visitor POST returns a new vid that the server also stores as the first visitors
        // record.
        String vid = new Gson().fromJson(call("POST", "/dc/api/visitor", ""), VidInfo.class).getVid();
        assertEquals(vid, server.records("visitors").get(0).get("vid").getAsString());
        // Two PUTs for the same imei leave a single statistics record holding the later model B,
        // so the second updates rather than appends.
        call("PUT", "/dc/api/statistics/android", "imei=868&model=A");
        call("PUT", "/dc/api/statistics/android", "imei=868&model=B");
        assertEquals(1, server.records("statistics").size());
        assertEquals("B", server.records("statistics").get(0).get("model").getAsString());

        server.put("articles", "[{'_id':'a1','title':'T','content':'<p>C</p>'}]");
        assertTrue(call("GET", "/web/i/article/a1", null).contains("<h1>T</h1><p>C</p>"));
    }

    @Test
    public void listsFilterAndPageByLastId() throws IOException {
        // Routes defined by this test alone. The assertions show that {type} filters records by
        // their type field and that {_id} pages on from that id.
        server.on("GET", "/t/api/items/{type}/first", StandInServer.list("items"));
        server.on("GET", "/t/api/items/{type}/next/{_id}", StandInServer.list("items"));
        // Builds 26 records: _id 0 of type c, then 1 to 25, where every fifth (5, 10 … 25) is b
        // and the rest are a. That gives 20 of type a and 5 of type b.
        StringBuilder items = new StringBuilder("[{'_id':'0','type':'c'}");
        for (int i = 1; i <= 25; i++) {
            items.append(",{'_id':'").append(i).append("','type':'").append(i % 5 == 0 ? "b" : "a").append("'}");
        }
        server.put("items", items.append("]").toString());

        assertEquals(20, count(call("GET", "/t/api/items/a/first", null)));
        assertEquals(5, count(call("GET", "/t/api/items/b/first", null)));
        assertEquals(3, count(call("GET", "/t/api/items/a/first?size=3", null)));
        // After 23 the next a is 24, because 25 is b. After 24 no a is left, hence the empty array
        // below.
        assertEquals("[{\"_id\":\"24\",\"type\":\"a\"}]", call("GET", "/t/api/items/a/next/23", null));
        // Pages count from 1. With size 2 the a ids run 1,2 | 3,4 | 6,7 (5 is b), so page 3 is 6
        // and 7.
        assertEquals("[{\"_id\":\"6\",\"type\":\"a\"},{\"_id\":\"7\",\"type\":\"a\"}]", call("GET", "/t/api/items/a/first?page=3&size=2", null));
        assertEquals("[]", call("GET", "/t/api/items/a/next/24", null));
    }

    /**
     * Counts records by occurrences of _id in the raw JSON, which holds only while no value
     * contains _id.
     */
    private static int count(String json) {
        return json.split("_id").length - 1;
    }

    /** The app's interface on the stand-in (a Retrofit built as ApiClientManager builds its own), sending a cookie. */
    private static <T> T api(String baseUrl, Class<T> type, String cookie) {
        // With a cookie, every request gets a Cookie header; with null, requests go out unchanged.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(cookie == null ? chain.request()
                : chain.request().newBuilder().header("Cookie", cookie).build())).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    private String call(String method, String path, String form) throws IOException {
        // A null form sends no body; an empty form still opens output and sets the form content
        // type.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws for an HTTP error status, so a failing request ends the test with
        // an IOException rather than returning a body.
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        return out.toString("UTF-8");
    }
}
