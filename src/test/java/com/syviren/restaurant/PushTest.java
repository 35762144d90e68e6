/*
 * Taps a push notification by launching OpenClickActivity with a JMessageExtra payload and checks
 * where the tap leads. With a stored login, the payload's push type is kept in App.push_type and
 * the web portal opens on its no-session login page. Without a login, the activity only finishes.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.syviren.restaurant.jpush.OpenClickActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * push_type 3 here is the value later asserted on App.push_type.
     */
    private static final String PAYLOAD = "{\"msg_id\":\"9\",\"n_title\":\"订单\",\"n_content\":\"已送达\",\"push_type\":3}";

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    private static Activity tap() {
        return Robolectric.buildActivity(OpenClickActivity.class, new Intent().putExtra("JMessageExtra", PAYLOAD)).setup().get();
    }

    @Test
    public void tapWithStoredTokenOpensPortal() {
        TestEnv.login("13800000002", "123456");
        Activity act = tap();
        assertTrue(act.isFinishing());
        // The payload's push_type is copied into a static field of App.
        assertEquals(3, App.push_type);
        Intent portal = LaunchTest.next();
        assertEquals(Actweb_Main.class.getName(), portal.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(Actweb_Main.class, portal).setup().get().findViewById(R.id.webView);
        TestEnv.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL is the server base followed by the NoSession page path with its url and s
        // parameters.
        assertEquals(TestEnv.server.baseUrl() + "qmobile/NoSession.aspx?url=shitangH5/login2.html&s=shitang", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tapWithoutTokenOnlyCloses() {
        Activity act = tap();
        assertTrue(act.isFinishing());
        // Without a token, push_type is set to -1 and no further activity is started.
        assertEquals(-1, App.push_type);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
