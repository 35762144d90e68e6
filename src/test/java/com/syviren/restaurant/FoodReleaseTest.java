/*
 * Robolectric tests drive the food release screen for a user logged in by setUp.
 * FoodReleaseActivity starts date, dish picker and limit screens for a result. The tests build
 * each started screen themselves and hand its result back through the shadow activity. They then
 * check the toasts, the server's stored menu lines and the takeout menu service. setUp must run
 * TestEnv.start before the login and tearDown stops TestEnv, so every helper here assumes a
 * running server and a stored user. The helpers chain: open builds the started screen, answer
 * returns its result, and pickDishes does both around the dish ticks.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.syviren.backend.State;
import com.syviren.entity.MenuDetail;
import com.syviren.restaurant.food.FoodDateActivity;
import com.syviren.restaurant.food.FoodLimintActivity;
import com.syviren.restaurant.food.FoodMenuSelectActivity;
import com.syviren.restaurant.food.FoodReleaseActivity;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.service.food.WSOGetTakeoutMenuDetailNewLemon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.syviren.restaurant.FoodMenuTest.rows;
import static com.syviren.restaurant.Screens.text;
import static com.syviren.restaurant.LaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoodReleaseTest {

    /**
     * Today's date as LocalDate.toString writes it (yyyy-MM-dd), compared with the date list entry
     * and used as the key for the server's menu lines.
     */
    private String today;

    @Before
    public void setUp() {
        TestEnv.start();
        today = LocalDate.now().toString();
        TestEnv.login("13800000003", "123456");
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Builds the release screen with the given extras and waits until tv_ct shows the first
     * canteen's name, so the restaurant list has arrived before a test taps anything.
     */
    private static Activity release(Intent intent) {
        Activity act = Robolectric.buildActivity(FoodReleaseActivity.class, intent).setup().get();
        TestEnv.until(() -> text(act, R.id.tv_ct).equals("第一食堂"));
        return act;
    }

    /** Opens the screen the view starts for a result and returns it with the request. */
    private static Activity open(Activity from, int viewId, Class<? extends Activity> screen, ShadowActivity.IntentForResult[] started) {
        // The click has to come first: getNextStartedActivityForResult pops the request that this
        // click started, and the one-slot array carries it back to the caller for answer.
        Screens.click(from.findViewById(viewId));
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        return Robolectric.buildActivity(screen, Screens.parcel(started[0].intent)).setup().get();
    }

    private static void answer(Activity from, Activity screen, ShadowActivity.IntentForResult started) {
        // Replays what the picked screen set (result code and result intent) into the caller as
        // the answer to the original request intent, the way the framework would after that screen
        // finished.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), Screens.parcel(shadowOf(screen).getResultIntent()));
    }

    /** Ticks the dishes at the positions in the picker that the view opens. */
    private static Activity pickDishes(Activity act, int viewId, int... positions) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Activity select = open(act, viewId, FoodMenuSelectActivity.class, started);
        for (int p : positions) {
            // Positions are adapter positions in the picker's rv_list, and each click on a row's
            // img_select ticks that row.
            Screens.row(select.findViewById(R.id.rv_list), p, R.id.img_select).performClick();
        }
        // Submit sets the picker's result, so answer must run after it; calling answer earlier
        // would deliver no result.
        Screens.click(select.findViewById(R.id.tv_submit));
        answer(act, select, started[0]);
        return select;
    }

    @Test
    public void lunchWithTwoDishesIsPublishedForTodayAndOffered() {
        // Enters the way the portal does, through the WebView's "finish" JavaScript interface, and
        // next() then picks up the intent that openFoodRelease started.
        Actweb_Main main = Robolectric.buildActivity(Actweb_Main.class, new Intent().putExtra("url", TestEnv.server.baseUrl())).setup().get();
        ((Actweb_Main.DemoJavaScriptInterface) shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("finish")).openFoodRelease();
        Activity act = release(next());
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Activity dates = open(act, R.id.tv_date, FoodDateActivity.class, started);
        ListView lv = dates.findViewById(R.id.lv_list);
        // Row 0 of the date list must read today's date, two spaces and the published suffix
        // before it can be tapped.
        TestEnv.until(() -> lv.getAdapter().getItem(0).equals(today + "  已发布"));
        lv.performItemClick(null, 0, 0);
        answer(act, dates, started[0]);
        assertEquals(today, text(act, R.id.tv_date));

        // Ticks the first two dishes for lunch; the lunch list then shows them in pick order.
        pickDishes(act, R.id.img_lunch, 0, 1);
        assertEquals(Arrays.asList("红烧肉", "宫保鸡丁"), rows(act, R.id.rv_lunch));
        // tv_edit on the first lunch row starts the limit screen for a result, which is built here
        // directly because no Screens.click is involved.
        Screens.row(act.findViewById(R.id.rv_lunch), 0, R.id.tv_edit).performClick();
        started[0] = shadowOf(act).getNextStartedActivityForResult();
        Activity limit = Robolectric.buildActivity(FoodLimintActivity.class, Screens.parcel(started[0].intent)).setup().get();
        ((EditText) limit.findViewById(R.id.et_total)).setText("8");
        ((EditText) limit.findViewById(R.id.et_limit)).setText("1");
        limit.findViewById(R.id.tv_submit).performClick();
        answer(act, limit, started[0]);

        // tv_right publishes; success finishes the screen and shows the success toast.
        Screens.click(act.findViewById(R.id.tv_right));
        TestEnv.until(act::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The server now holds two lines for id 1 and today: the edited dish with menu_type 2,
        // total 8 and limit 1, and dish 2, whose unedited total reads 20.
        List<State.MenuLine> lines = TestEnv.server.state.menu(1, today);
        assertEquals(2, lines.size());
        assertEquals(2, lines.get(0).menu_type);
        assertEquals(8, lines.get(0).takeout_total);
        assertEquals(1, lines.get(0).takeout_limit);
        assertEquals(2, lines.get(1).dish_id);
        assertEquals(20, lines.get(1).takeout_total);

        // Reads the menu back through the takeout menu service to check that the stored limits
        // reach what customers are offered.
        WSOGetTakeoutMenuDetailNewLemon menu = new WSOGetTakeoutMenuDetailNewLemon();
        menu.reqData(1, 2, "");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(menu));
        List<MenuDetail> offered = menu.getResponse().getDataBase().getMenu_detail();
        assertEquals(2, offered.size());
        assertEquals("红烧肉", offered.get(0).getDish_name());
        assertEquals(8, offered.get(0).getTakeout_total());
        assertEquals(1, offered.get(0).getTakeout_limit());
    }

    @Test
    public void noDateOrNoDishIsRefused() {
        // Without a date extra, publishing is refused with the date prompt. With a date but no
        // dishes, it is refused with the dish prompt.
        Activity act = release(new Intent());
        act.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        act = release(new Intent().putExtra("date", today));
        act.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择菜品", ShadowToast.getTextOfLatestToast());
        // Still six lines for today, so neither refused publish wrote anything.
        assertEquals(6, TestEnv.server.state.menu(1, today).size());
    }

    @Test
    public void dishesOfARestaurantWithoutCategoriesCanBePicked() {
        // Removes every dict entry of type class 114 for restaurant 2 before the screen loads,
        // leaving that restaurant with none of them.
        TestEnv.server.state.dicts.removeIf(d -> d.typeClass == 114 && d.restaurant_id == 2);
        Activity act = release(new Intent().putExtra("date", today));
        Screens.click(act.findViewById(R.id.tv_ct));
        // Item 1 of the restaurant dialog switches to the second canteen, whose two dishes must
        // still show in the picker.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Activity select = open(act, R.id.img_lunch, FoodMenuSelectActivity.class, new ShadowActivity.IntentForResult[1]);
        TestEnv.until(() -> rows(select, R.id.rv_list).size() == 2);
        assertEquals(Arrays.asList("牛肉面", "煎饺"), rows(select, R.id.rv_list));
    }

    @Test
    public void anotherRestaurantClearsThePicks() {
        Activity act = release(new Intent().putExtra("date", today));
        pickDishes(act, R.id.img_lunch, 0);
        Activity allDay = pickDishes(act, R.id.img_all, 1);
        // Row 0 of the all-day picker shows its tv_state view.
        assertEquals(View.VISIBLE, Screens.row(allDay.findViewById(R.id.rv_list), 0, R.id.tv_state).getVisibility());
        RecyclerView lunch = act.findViewById(R.id.rv_lunch);
        RecyclerView all = act.findViewById(R.id.rv_all);
        // Runs pending main-thread work so both RecyclerViews lay out their rows before child
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("红烧肉"), rows(act, R.id.rv_lunch));
        assertEquals(Arrays.asList("宫保鸡丁"), rows(act, R.id.rv_all));
        assertEquals(1, lunch.getChildCount());
        Screens.click(act.findViewById(R.id.tv_ct));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("第二食堂", text(act, R.id.tv_ct));
        shadowOf(Looper.getMainLooper()).idle();
        // After the canteen switch, neither list lays out any row, and publishing again meets the
        // dish prompt.
        assertEquals(0, lunch.getChildCount() + all.getChildCount());
        act.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择菜品", ShadowToast.getTextOfLatestToast());
    }
}
