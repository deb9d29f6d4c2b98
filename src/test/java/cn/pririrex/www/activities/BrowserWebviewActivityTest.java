package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Base64;
import android.webkit.WebView;

import cn.pririrex.www.entities.ApiConstants;
import cn.pririrex.www.events.GoldChangeEvent;
import cn.pririrex.www.functions.image_browser.NewImageBrowserActivity;
import cn.pririrex.www.views.JsInteractiveWebview;

import com.app.vipc.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;


@RunWith(RobolectricTestRunner.class)
public class BrowserWebviewActivityTest {

    @Before
    public void setUp() throws IOException {
        // Starts the server before each test, since the activity opens a localhost page.
        StandIn.start();
    }

    /**
     * greenrobot EventBus delivers to public methods named onEvent by parameter type; this catcher
     * keeps the last GoldChangeEvent for the assertions.
     */
    public static class GoldCatcher {
        GoldChangeEvent event;

        public void onEvent(GoldChangeEvent event) {
            this.event = event;
        }
    }

    private BrowserWebviewActivity open() {
        // webview_params carries the URL the activity opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserWebviewActivity.class)
                .putExtra("webview_params", "http://localhost/page");
        return Robolectric.buildActivity(BrowserWebviewActivity.class, intent).setup().get();
    }

    /** The page navigates to url; true when the app took it over. */
    private static boolean navigate(BrowserWebviewActivity activity, String url) {
        WebView webView = activity.findViewById(R.id.webView);
        // true means the app handled the URL itself; false leaves the WebView to load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private static Intent nextStarted() {
        // Returns the next started intent in order, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bridgeActionsReachTheAppActionHandler() {
        BrowserWebviewActivity activity = open();
        String put = "{\"action\":\"put\",\"type\":\"title\",\"arguments\":{\"item0\":\"开奖公告\"}}";
        // NO_WRAP keeps the Base64 text on one line, so the URL has no line break in it.
        assertTrue(navigate(activity, "sapp://" + Base64.encodeToString(put.getBytes(), Base64.NO_WRAP)));
        assertEquals("开奖公告", activity.title);

        String page = "{\"action\":\"page\",\"type\":\"browser\",\"arguments\":{\"item0\":\"http://localhost/next\",\"item1\":\"in\"}}";
        // page with type browser and item1 in opens another BrowserWebviewActivity on item0's URL.
        assertTrue(navigate(activity, "sapp://" + Base64.encodeToString(page.getBytes(), Base64.NO_WRAP)));
        Intent started = nextStarted();
        assertEquals(BrowserWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://localhost/next", started.getStringExtra("webview_params"));
        // An ordinary http link is not taken over.
        assertFalse(navigate(activity, "http://localhost/other"));

        String config = "{\"action\":\"get\",\"type\":\"pageConfig\",\"arguments\":{\"item0\":\"onConfig\"}}";
        assertTrue(navigate(activity, "sapp://" + Base64.encodeToString(config.getBytes(), Base64.NO_WRAP)));
        // item0 names the page's javascript function, which is called with an empty config object
        // followed by a newline.
        assertEquals("javascript:onConfig({}\n)", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anArticlePagePreviewsItsPictures() {
        // A JsInteractiveWebview built directly on an open activity shows that the bridge is not
        // tied to the activity's own WebView.
        WebView page = new JsInteractiveWebview(open(), null);
        String preview = "{\"action\": \"page\", \"type\": \"previewImages\", \"arguments\": {\"item0\": [\"http://localhost/1.jpg\"], \"item1\": 0}}";
        // item0 lists the pictures and item1 is the index to open, here 0.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "sapp://" + Base64.encodeToString(preview.getBytes(), Base64.NO_WRAP)));
        assertEquals(NewImageBrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void paySchemesGoToTheirAppsWhenInstalled() {
        BrowserWebviewActivity activity = open();
        // With the pay app not installed, the URL is still taken over: the page shows a toast and
        // finishes.
        assertTrue(navigate(activity, "weixin://wap/pay?prepayid=1"));
        assertEquals("您没有安装微信哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering this package in the shadow package manager makes the next scheme count as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        activity = open();
        assertTrue(navigate(activity, "alipays://platformapi/startapp?appId=1"));
        Intent started = nextStarted();
        // The scheme URL is handed on unchanged as the data of an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("alipays://platformapi/startapp?appId=1", started.getDataString());
    }

    @Test
    public void callbackUrlPostsTheGoldChangeAndCloses() {
        GoldCatcher catcher = new GoldCatcher();
        EventBus.getDefault().register(catcher);
        try {
            BrowserWebviewActivity activity = open();
            // The query after CALLBACK_URL becomes the event: action recharge_ok and orderId 42.
            assertTrue(navigate(activity, ApiConstants.CALLBACK_URL + "action=recharge_ok&orderId=42"));
            assertTrue(activity.isFinishing());
            assertEquals("recharge_ok", catcher.event.getAction());
            assertEquals("42", catcher.event.getOrderId());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the catcher on the
            // default bus for later tests.
            EventBus.getDefault().unregister(catcher);
        }
        // The callback only closes the page and starts nothing.
        assertNull(nextStarted());
    }
}
