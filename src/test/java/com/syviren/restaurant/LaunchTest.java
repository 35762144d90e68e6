/*
 * Robolectric tests of the start-up path from ActWelcome: the privacy dialog accepted or declined,
 * the guide pages, the direct jump to the portal web screen, and staying on the splash when the
 * server has no portal URL. portal holds the URL the web screen is expected to receive, built from
 * the test server's base URL. next() is package-level so the other test classes reuse it to catch
 * started intents.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.syviren.util.SystemEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private String portal;

    @Before
    public void setUp() {
        portal = TestEnv.start().baseUrl() + "qmobile/NoSession.aspx?url=shitangH5/login2.html&s=shitang";
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Waits until the application has a started intent queued, then pops it, so each call returns
     * the next intent only once.
     */
    static Intent next() {
        TestEnv.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAcceptedGoesThroughGuideToPortal() {
        Robolectric.buildActivity(ActWelcome.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Accepting clears the first-launch flag and stores the privacy agreement.
        assertFalse(SystemEnv.isFirsted());
        assertTrue(SystemEnv.isAgreeYinsi());

        Intent guide = next();
        assertEquals(ActGuide.class.getName(), guide.getComponent().getClassName());
        ActGuide act = Robolectric.buildActivity(ActGuide.class, guide).setup().get();
        ViewPager pager = act.findViewById(R.id.myViewpager);
        // Jumps to the third page without animation, then swipes left: a down at x 400, and moves
        // at x 250, 200, 150, 100, 50 timed 200 to 400 ms after it.
        pager.setCurrentItem(2, false);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        for (int x = 250; x > 0; x -= 50) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 450 - x, MotionEvent.ACTION_MOVE, x, 300, 0));
        }

        Intent main = next();
        assertEquals(Actweb_Main.class.getName(), main.getComponent().getClassName());
        assertEquals(portal, main.getStringExtra("url"));
        // Lets a full second pass so that a second, late portal start would be queued before the
        // null check.
        long end = System.currentTimeMillis() + 1000;
        TestEnv.until(() -> System.currentTimeMillis() > end);
        assertNull("one swipe opens one portal", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity web = Robolectric.buildActivity(Actweb_Main.class, main).setup().get();
        // The web screen loads exactly the URL it was given.
        assertEquals(portal, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void declinedTwiceClosesTheApp() {
        Activity welcome = Robolectric.buildActivity(ActWelcome.class).setup().get();
        // Declining twice finishes the welcome screen, leaves the first-launch flag set and starts
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.tv_no).performClick();
        assertTrue(welcome.isFinishing());
        assertTrue(SystemEnv.isFirsted());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToPortal() {
        // Clearing both first-run flags skips the dialog and the guide entirely.
        SystemEnv.setFirst(false);
        SystemEnv.setFirstRun(false);
        Activity welcome = Robolectric.buildActivity(ActWelcome.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(portal, next().getStringExtra("url"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void emptyUrlTableStaysOnSplash() throws InterruptedException {
        SystemEnv.setFirst(false);
        SystemEnv.setFirstRun(false);
        // With no portal URL on the server, the welcome screen has nowhere to go.
        TestEnv.server.state.portalUrl = null;
        Activity welcome;
        synchronized (TestEnv.server.state) {
            // the stand-in answers only after this block, so the answer is handled below
            welcome = Robolectric.buildActivity(ActWelcome.class).setup().get();
        }
        // Waits for the main-thread post that handles the server's answer, then checks that the
        // splash neither closed nor started anything.
        TestEnv.awaitPost();
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
