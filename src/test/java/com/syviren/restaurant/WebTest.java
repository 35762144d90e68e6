/*
 * Checks ActWeb and ActWeb2 against a test server that is started before each test and stopped
 * after it. PostShadow stores the URL and body of postUrl in static fields; the first test reads
 * them and replays them with post to see the server's page. The other tests read what the WebView
 * shadow recorded instead: its chrome client's file chooser callback and its last loaded URL.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.syviren.util.Md5Util;
import com.syviren.util.SystemEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.syviren.restaurant.LaunchTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installs PostShadow for every WebView in this class, so ActWeb's postUrl calls land in its
 * fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebTest.PostShadow.class)
public class WebTest {

    /** Keeps what a WebView was asked to post (Robolectric's WebView loads nothing). */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * These fields are static so tests can read them without the shadow instance; they keep
         * the previous test's values until postUrl overwrites them.
         */
        static String url;
        static byte[] data;

        @Implementation
        protected void postUrl(String postUrl, byte[] postData) {
            url = postUrl;
            data = postData;
        }
    }

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * setDoOutput makes the connection send data as a POST body; any status other than 200 fails
     * the test before the body is read as UTF-8.
     */
    private static String post(String url, byte[] data) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write(data);
        assertEquals(200, conn.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            in.transferTo(out);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void moduleIsPostedWithTheSignedForm() throws Exception {
        // Before any login, opening the web module starts the login screen instead.
        PwdTest.portal().openWeb(3, 7, null);
        assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
        TestEnv.login("13800000002", "123456");
        PwdTest.portal().openWeb(3, 7, null);
        Intent intent = next();
        assertEquals(ActWeb.class.getName(), intent.getComponent().getClassName());
        // Creating ActWeb posts the signed form that the assertions below read from PostShadow.
        Robolectric.buildActivity(ActWeb.class, intent).setup();

        assertEquals(TestEnv.server.baseUrl() + "qmobile/validlogin.aspx", PostShadow.url);
        // The body is form-encoded, so a leading ? lets Uri decode each field by name.
        Uri form = Uri.parse("?" + new String(PostShadow.data, "UTF-8"));
        assertEquals("default.aspx", form.getQueryParameter("url"));
        assertEquals("7", form.getQueryParameter("noticeId"));
        assertEquals("10001", form.getQueryParameter("cid"));
        assertEquals("101", form.getQueryParameter("proid"));
        // v is the MD5 key of the mobile, the stored appid and the form's own nonce, joined in
        // that order.
        assertEquals(Md5Util.getMd5Key("13800000002" + SystemEnv.getUser().getAppid() + form.getQueryParameter("nonce")),
                form.getQueryParameter("v"));
        // Sending the same body to the server shows that it accepts the signature and serves
        // notice 7.
        assertTrue(post(PostShadow.url, PostShadow.data).contains("<h1>通知公告 7</h1>"));
    }

    @Test
    public void chosenFileReachesThePage() {
        TestEnv.login("13800000002", "123456");
        ActWeb act = Robolectric.buildActivity(ActWeb.class).setup().get();
        // A one-slot array gives the lambda somewhere to write the callback value.
        Uri[][] chosen = new Uri[1][];
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // createIntent returns pick, so the test holds the very intent that the activity's result
        // is matched against.
        shadowOf((WebView) act.findViewById(R.id.webView)).getWebChromeClient().onShowFileChooser(null, value -> chosen[0] = value,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return pick; }
                });
        Uri photo = Uri.parse("content://media/external/images/1");
        // Delivers a result for pick as if the picker had returned one image Uri.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, chosen[0]);
    }

    @Test
    public void bannerLinkOpensThePage() {
        String url = TestEnv.server.baseUrl() + "news/1.html";
        ActWeb2 act = Robolectric.buildActivity(ActWeb2.class,
                new Intent().putExtra("url", url).putExtra("title", "本周新菜品上线")).setup().get();
        assertEquals("本周新菜品上线", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pdfLinkOpensTheBundledViewer() throws Exception {
        ActWeb2 act = Robolectric.buildActivity(ActWeb2.class,
                new Intent().putExtra("url", "http://x/a.pdf").putExtra("title", "文件").putExtra("type", 1)).setup().get();
        // With type 1, the document URL is appended after ? to the bundled pdf.html asset.
        assertEquals("file:///android_asset/pdf.html?http://x/a.pdf",
                shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset throws IOException if pdf.html is not among the app's assets.
        RuntimeEnvironment.getApplication().getAssets().open("pdf.html").close();
    }
}
