/*
 * Drives the app from its launcher intent to Actweb_Main in one Robolectric test, saving every
 * screen it reaches as a PNG and printing a line of that screen's texts. start opens the launch
 * activity, pictures it under its latest dialog and clicks the dialog's tv_yes view. It then keeps
 * opening and picturing each next started activity, paging and swiping an ActGuide screen first.
 * show renders the window and any dialog onto one display-sized bitmap through draw, and collect
 * gathers the visible texts.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the stand-in backend, launches the app's launcher activity from the manifest,
 * accepts the agreement and follows the app to the portal; prints each screen's texts and writes
 * target/start/NN-Screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the screens shown so far; ++step in show makes the first picture 01 and keeps the
     * file names in capture order.
     */
    private int step;

    @Test
    public void start() throws Exception {
        TestEnv.start();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            Dialog agreement = ShadowDialog.getLatestDialog();
            show(screen, agreement);
            agreement.findViewById(R.id.tv_yes).performClick();
            // Each pass consumes one started intent, and the loop ends only once an opened screen
            // is Actweb_Main.
            while (!(screen instanceof Actweb_Main)) {
                if (screen instanceof ActGuide) {
                    swipeThroughGuide(screen);
                }
                // until idles the main looper between checks, so work the app posted gets the
                // chance to start the activity; it fails after 15 seconds.
                TestEnv.until(() -> shadowOf(app).peekNextStartedActivity() != null);
                screen = open(shadowOf(app).getNextStartedActivity());
                show(screen, null);
            }
        } finally {
            TestEnv.stop();
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void swipeThroughGuide(Activity guide) throws Exception {
        ViewPager pager = guide.findViewById(R.id.myViewpager);
        // The caller already pictured page 0, so this starts at 1; with a count of 3, pages 1 and
        // 2 get pictures.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            show(guide, null);
        }
        // Sharing down time t makes the three events one gesture: a drag from x=600 to x=300, 300
        // pixels to the left, made while the last page is current.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 600, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 600, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 600, 0));
    }

    private void show(Activity screen, Dialog dialog) throws Exception {
        // With the configured 360x640 dp at xhdpi (density 2), this gives a 720x1280 bitmap.
        int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        draw(screen.getWindow().getDecorView(), canvas, w, w, h, texts);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            // Only a positive width is a fixed pixel size; MATCH_PARENT (-1) and WRAP_CONTENT (-2)
            // fall back to the display width.
            int dw = dialog.getWindow().getAttributes().width;
            draw(dialog.getWindow().getDecorView(), canvas, dw > 0 ? dw : w, w, h, texts);
        }
        String name = String.format("%02d-%s", ++step, screen.getClass().getSimpleName());
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View root, Canvas canvas, int width, int w, int h, List<String> texts) throws IOException {
        // A root as wide as the display is treated as a full window and gets exactly the display
        // height; a narrower one, such as a fixed-width dialog, may take at most h.
        boolean full = width == w;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        // Centres the root: a 600x400 dialog on a 720x1280 canvas is drawn from (60, 440), and a
        // full window from (0, 0); save and restore keep the shift from reaching later draws.
        canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
        root.draw(canvas);
        canvas.restore();
        collect(root, texts);
    }

    private static void collect(View view, List<String> texts) throws IOException {
        if (!view.isShown()) {
            return;
        }
        // A WebView is read before the visible-area check by fetching its last loaded URL again;
        // tags become spaces and runs of whitespace collapse to one space.
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            try (InputStream page = new URL(url).openStream()) {
                texts.add(url + " -> " + new String(page.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        } else if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
