/*
 * Robolectric tests of the canteen home screen, FoodMainActivity, for a logged-in user. setUp
 * waits until the dish list has 2 rows, the tab bar has 3 tabs and the banner's pager has an
 * adapter, so each test starts on the first restaurant's first tab, fully loaded. The tests then
 * tap rows, tabs, dialogs and the cart popup, and check texts, toasts and the intents the screen
 * starts. The fields keep the activity and the views that setUp looks up once.
 */
package com.syviren.restaurant;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.click;
import static com.syviren.restaurant.Screens.row;
import static com.syviren.restaurant.Screens.text;
import static com.syviren.restaurant.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syviren.entity.MenuDetail;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.widget.MyBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private FoodMainActivity act;
    private View root;
    private View bar;
    private RecyclerView list;
    private TabLayout tabs;

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("13800000001", "123456");
        act = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        root = act.getWindow().getDecorView();
        list = act.findViewById(R.id.rv_list);
        bar = act.findViewById(R.id.rl_pay);
        tabs = act.findViewById(R.id.tab_layout);
        MyBanner banner = act.findViewById(R.id.mybanner);
        TestEnv.until(() -> list.getAdapter().getItemCount() == 2 && tabs.getTabCount() == 3
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Joins the tab labels with single spaces and trims the trailing one, so three tabs read like
     * "早餐 主食 汤粥".
     */
    private String tabTexts() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) s.append(tabs.getTabAt(i).getText()).append(' ');
        return s.toString().trim();
    }

    /**
     * Selecting tab 0 opens a choice dialog; item 1 switches to lunch, and the method waits until
     * the tabs and the two lunch dishes are shown.
     */
    private void pickLunch() {
        tabs.getTabAt(0).select();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestEnv.until(() -> tabTexts().equals("午餐 热菜") && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void showsFirstRestaurantItsPeriodTypesAndDishes() {
        assertEquals(2, ((ViewPager) ((MyBanner) act.findViewById(R.id.mybanner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("第一食堂", text(root, R.id.txt1));
        assertEquals("06:30——20:00", text(root, R.id.tv_time));
        assertEquals("总部园区A栋1楼", text(root, R.id.tv_address));
        assertEquals("早餐 主食 汤粥", tabTexts());
        assertEquals("小米粥", text(row(list, 0, R.id.tv_name)));
        assertEquals("¥ 3.0", text(row(list, 0, R.id.tv_new)));
        assertEquals("已售0碗", text(row(list, 0, R.id.tv_memo)));

        // Another tab reloads the list for that type; the second tab holds one dish.
        tabs.getTabAt(1).select();
        TestEnv.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("肉包子", text(row(list, 0, R.id.tv_name)));
    }

    @Test
    public void anotherTabLeavesNoOldRowToTapWhileItLoads() {
        // Lays out row 0 first, so the list has an old row on screen when the tab changes.
        row(list, 0);
        tabs.getTabAt(1).select();
        // laid out before the tab's menu is answered: a tap on an old row would index the emptied list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // No view holder sits at position 0 right after the switch, so no old row is left to tap.
        assertNull(list.findViewHolderForAdapterPosition(0));
        TestEnv.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("肉包子", text(row(list, 0, R.id.tv_name)));
    }

    @Test
    public void phoneListsNumbersAndAnotherRestaurantClearsTheCart() {
        // ll_btn puts one 3.0 dish in the cart, so the bar shows 3.0 and a count of 1.
        click(row(list, 0, R.id.ll_btn));
        assertEquals("3.0", text(root, R.id.tv_total));
        assertEquals("1", text(bar, R.id.tv_num));

        click(act.findViewById(R.id.img_phone));
        ListView phones = ShadowDialog.getLatestDialog().findViewById(R.id.mListView);
        assertEquals(2, phones.getAdapter().getCount());
        // Picking the second number starts a dial intent whose data is that number.
        phones.performItemClick(null, 1, 1);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-2", dial.getDataString());

        pickLunch();
        assertEquals("红烧肉", text(row(list, 0, R.id.tv_name)));
        // Changing the period keeps the cart: the count is still 1.
        assertEquals("1", text(bar, R.id.tv_num));

        // Another restaurant empties the cart: the total drops to 0.0 and the count view is
        // hidden.
        click(act.findViewById(R.id.img_more1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestEnv.until(() -> text(root, R.id.txt1).equals("第二食堂") && list.getAdapter().getItemCount() == 1);
        assertEquals("煎饺", text(row(list, 0, R.id.tv_name)));
        assertEquals("0.0", text(root, R.id.tv_total));
        assertEquals(View.GONE, bar.findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void cartKeepsLimitStockAndTastesAndGoesToCheckout() {
        // One ll_btn tap and three img_add taps ask for 4, but the count stops at 3 with the limit
        // toast, so this dish is capped at 3.
        click(row(list, 0, R.id.ll_btn));
        click(row(list, 0, R.id.img_add));
        click(row(list, 0, R.id.img_add));
        click(row(list, 0, R.id.img_add));
        assertEquals("已达到限购", toast());
        assertEquals("3", text(row(list, 0, R.id.tv_num)));

        pickLunch();
        click(row(list, 1, R.id.tv_gl));
        Dialog taste = ShadowDialog.getLatestDialog();
        RecyclerView tastes = taste.findViewById(R.id.rv);
        click(row(tastes, 0, R.id.tv_name));
        // Four adds on the first taste run out of stock and show the shortage toast.
        for (int i = 0; i < 4; i++) click(taste.findViewById(R.id.img_add));
        assertEquals("余量不足", toast());
        click(taste.findViewById(R.id.tv_ok));
        // 6 items = 3 of the first dish plus 3 of the lunch dish. 57.0 - 3 × 3.0 = 48.0 comes from
        // the lunch dish.
        assertEquals("6", text(bar, R.id.tv_num));
        assertEquals("57.0", text(root, R.id.tv_total));
        // The plus on that row is refused as well, because the stock is used up.
        click(row(list, 1, R.id.img_add));
        assertEquals("余量不足", toast());

        click(act.findViewById(R.id.rl_pay));
        View cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥57.0", text(cart, R.id.tv_total_price));
        // the popup gives every view of a row the menu id, so the minus button is found by its place in the row
        click(((ViewGroup) ((ViewGroup) cart.findViewById(R.id.mLinearLayout)).getChildAt(0)).getChildAt(2));
        // The minus took one 3.0 item off, so checkout gets sum 6 - 1 = 5 and total_fee 57.0 - 3.0
        // = 54.0 for two distinct dishes.
        click(cart.findViewById(R.id.tv_submit));
        Intent checkout = next();
        assertEquals(FoodInfoActivity.class.getName(), checkout.getComponent().getClassName());
        Bundle bundle = checkout.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("type"));
        assertEquals(5, bundle.getInt("sum"));
        assertEquals(54.0, bundle.getDouble("total_fee"), 0.001);
        assertEquals(2, ((List<MenuDetail>) bundle.getSerializable("list")).size());
    }
}
