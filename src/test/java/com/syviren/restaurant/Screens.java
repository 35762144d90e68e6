package com.syviren.restaurant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Taps and lookups shared by the tests that click through the canteen's screens. */
public final class Screens {

    private Screens() {
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, after the list has laid out its rows. */
    public static View row(RecyclerView list, int position) {
        // Measures and lays out on every pass, because rows exist only after the adapter's data
        // has been posted; the 4000px height keeps later positions on screen.
        TestEnv.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Never null here, since until returned only once this lookup found a holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out at a phone's height and scrolls to its end, so that it loads the next page. */
    public static void pageOn(RecyclerView list) {
        // An 800px height is shorter than a full page, so the list has an end to scroll to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // A scroll of 100000px goes past any list's end and stops at the last row.
        list.scrollBy(0, 100000);
        // Runs posts delayed by up to half a second, such as the next page's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** The page on top of the activity's back stack (Glide adds pageless fragments of its own). */
    public static Fragment topPage(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The loop has no lower bound: if no fragment holds a view, i reaches -1 and get throws.
        for (int i = fragments.size() - 1; ; i--) {
            if (fragments.get(i).getView() != null) return fragments.get(i);
        }
    }

    public static View top(FragmentActivity activity) {
        return topPage(activity).getView();
    }

    /** A copy of the intent as another activity gets it on a device: its extras written out and read back. */
    public static Intent parcel(Intent intent) {
        // Within one process the extras would pass as the same objects; writing and reading them
        // back gives what a started activity receives.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The screen that the intent starts, as the app started it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // An intent without a component fails here, so only intents naming their screen can be
        // opened.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, parcel(intent)).setup().get();
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    public static String text(View view) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
