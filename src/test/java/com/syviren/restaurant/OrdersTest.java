/*
 * Drives the 我的 page of FoodMainActivity against the backend State that TestEnv.start returns,
 * placing orders through TestEnv.order and checking how they appear under the order tabs. Each
 * test builds a main activity with myOrders, which selects a tab and waits for its list. It then
 * follows a row or button into the detail, cancel or pay screen, and hands that screen's result
 * back with receiveResult so the list reloads. Assertions read State directly, so rows on screen
 * and stored orders are checked together. Tab 0 holds unpaid orders, tab 1 the paid one shown as
 * 待确认, and tab 3 the cancelled one.
 */
package com.syviren.restaurant;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.click;
import static com.syviren.restaurant.Screens.row;
import static com.syviren.restaurant.Screens.text;
import static com.syviren.restaurant.Screens.toast;
import static com.syviren.restaurant.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syviren.backend.State;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.restaurant.food.FoodOrderCancelActivity;
import com.syviren.restaurant.food.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My orders by tab with paging, an order's detail, cancelling and paying an unpaid order later. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Backend data from TestEnv.start; tests change it directly, such as menu limits and order
     * fields, and assert against it after UI actions.
     */
    private State state;
    /**
     * Each test sets this before calling tab(), because tab() works on this field.
     */
    private FoodMainActivity main;

    @Before
    public void setUp() {
        state = TestEnv.start().state;
        TestEnv.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /** FoodMainActivity's 我的 page on the given tab, its list loaded. */
    static FoodMainActivity myOrders(int tab) {
        FoodMainActivity act = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        // Switching to 我的 adds the fragment tagged "my" that page() looks up, so the tab lookup on
        // the next line depends on this click.
        click(act.findViewById(R.id.rb_my));
        ((TabLayout) page(act).findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // ll_nodata is checked for null first because the page may not be inflated yet. The wait
        // ends on either a non-empty list or the visible empty view, so it works for tabs with and
        // without orders.
        TestEnv.until(() -> act.findViewById(R.id.ll_nodata) != null && (list(act).getAdapter().getItemCount() > 0
                || act.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE));
        return act;
    }

    static View page(FoodMainActivity act) {
        // Throws a NullPointerException if the 我的 fragment has not been added, so call this only
        // after rb_my has been clicked, as myOrders does.
        return act.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    static RecyclerView list(FoodMainActivity act) {
        // Looked up on the whole activity, so it returns the first view with id rv found there.
        return act.findViewById(R.id.rv);
    }

    /**
     * Unlike myOrders, this wait only ends when the list has rows, so use it only for tabs
     * expected to hold at least one order.
     */
    private void tab(int tab) {
        ((TabLayout) page(main).findViewById(R.id.tab_layout)).getTabAt(tab).select();
        TestEnv.until(() -> list(main).getAdapter().getItemCount() > 0);
    }

    @Test
    public void ordersShowUnderTheirTabsWithAmountsAndPageOn() {
        // Raised on every menu line so the seventeen orders below are not turned away by a
        // per-line takeout limit.
        for (State.MenuLine line : state.menu) line.takeout_limit = 99;
        String paid = TestEnv.order(1, 2, true);
        String newest = null;
        // Sixteen unpaid orders, one more than the first page holds. newest keeps the last one
        // placed, which the list shows first.
        for (int i = 0; i < 16; i++) newest = TestEnv.order(2, 1, false);
        main = myOrders(0);
        RecyclerView list = list(main);
        // The first page holds 15 rows, so the 16th unpaid order only arrives after paging on.
        assertEquals(15, list.getAdapter().getItemCount());
        Screens.pageOn(list);
        TestEnv.until(() -> list.getAdapter().getItemCount() == 16);
        View first = row(list, 0);
        assertEquals("订单编号：" + newest, text(first, R.id.tv_no));
        assertEquals("¥ 2.00", text(first, R.id.tv_money));
        assertEquals("待付款", text(first, R.id.tv_state));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_pay).getVisibility());
        click(first.findViewById(R.id.tv_pay));
        // Delivers result code 1 to the request that tv_pay started, as the pay screen does when
        // it finishes, and the list then reloads.
        shadowOf(main).receiveResult(next(), 1, null);
        // The reload starts again from the first page, so it settles at 15 rows although 16 unpaid
        // orders still exist.
        TestEnv.until(() -> list.getAdapter().getItemCount() == 15);

        tab(1);
        assertEquals(1, list(main).getAdapter().getItemCount());
        View row = row(list(main), 0);
        assertEquals("订单编号：" + paid, text(row, R.id.tv_no));
        assertEquals("¥ 6.00", text(row, R.id.tv_money));
        assertEquals("待确认", text(row, R.id.tv_state));
        // A paid order offers no pay button.
        assertEquals(View.GONE, row.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void rowOpensTheOrderDetailWithItsLines() {
        String no = TestEnv.order(1, 2, false);
        main = myOrders(0);
        click(row(list(main), 0));
        Intent intent = next();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen is opened by the numeric order_id, not by the order number shown in
        // the row.
        assertEquals(state.order(no).order_id, intent.getIntExtra("id", 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, Screens.parcel(intent)).setup().get();
        LinearLayout dishes = detail.findViewById(R.id.ll_dishes);
        // One child per ordered dish. The single line of two 小米粥 at 3.00 each gives the 合计 of ¥
        // 6.00.
        TestEnv.until(() -> dishes.getChildCount() == 1);
        assertEquals("小米粥", text(dishes.getChildAt(0), R.id.tv_name));
        assertEquals("x2", text(dishes.getChildAt(0), R.id.tv_num));
        assertEquals("合计：¥ 6.00", text(detail.findViewById(R.id.tv_money)));
        assertEquals("待付款", text(detail.findViewById(R.id.tv_state)));
        assertTrue(text(detail.findViewById(R.id.tv_info)).contains("订单编号：" + no + "\n"));
    }

    @Test
    public void cancellingWithAReasonMovesTheOrderToTheCancelledTab() {
        // Order of two units of the item at menu index 2, whose sold count rises to 2 once it is
        // placed.
        State.Order order = state.order(TestEnv.order(3, 2, false));
        assertEquals(2, state.menu.get(2).sold);
        main = myOrders(0);
        click(row(list(main), 0, R.id.tv_cancel));
        Intent intent = next();
        FoodOrderCancelActivity cancel = Robolectric.buildActivity(FoodOrderCancelActivity.class, Screens.parcel(intent)).setup().get();
        // Submitting with an empty reason is refused with a toast and leaves the screen open.
        click(cancel.findViewById(R.id.tv_submit));
        assertEquals("请输入取消原因", toast());
        ((EditText) cancel.findViewById(R.id.et_content)).setText("临时有事");
        click(cancel.findViewById(R.id.tv_submit));
        // The cancel completes later, so the test waits for the screen to finish before reading
        // the backend.
        TestEnv.until(cancel::isFinishing);
        assertEquals(1, shadowOf(cancel).getResultCode());
        // State 5 is the cancelled state that tab 3 later shows as 已取消.
        assertEquals(5, order.order_state);
        assertEquals("临时有事", order.remove_memo);
        // Cancelling returns the 2 units to the line, bringing sold from 2 back to 0.
        assertEquals(0, state.menu.get(2).sold);

        // Handing the result back empties tab 0, since its one order is now cancelled.
        shadowOf(main).receiveResult(intent, 1, null);
        TestEnv.until(() -> list(main).getAdapter().getItemCount() == 0);
        tab(3);
        assertEquals("已取消", text(row(list(main), 0), R.id.tv_state));
    }

    @Test
    public void payingLaterMovesTheOrderToTheUnfinishedTab() {
        State.Order order = state.order(TestEnv.order(1, 1, false));
        main = myOrders(0);
        click(row(list(main), 0, R.id.tv_pay));
        Intent intent = next();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Paying from the list passes type 2 and the order's total inside a bundle extra named
        // "bundle".
        assertEquals(2, bundle.getInt("type"));
        assertEquals(3.0, bundle.getDouble("total_fee"), 0.001);
        FoodInfoActivity info = Robolectric.buildActivity(FoodInfoActivity.class, Screens.parcel(intent)).setup().get();
        // The wallet option only appears once the pay page has loaded, so the test waits for it.
        TestEnv.until(() -> top(info).findViewById(R.id.cb_wallet) != null);
        click(top(info).findViewById(R.id.tv_wallet));
        click(top(info).findViewById(R.id.tv_submit));
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_tv)).setText("135790");
        // Typing the six-digit pay password into the dialog triggers payment with no further
        // click. The result page with tv_no appears once payment is done.
        TestEnv.until(() -> top(info).findViewById(R.id.tv_no) != null);
        assertTrue(order.paid);
        // Leaving the result page finishes the pay screen with result code 1, which is what the
        // list reacts to below.
        click(top(info).findViewById(R.id.tv_submit));
        assertEquals(1, shadowOf(info).getResultCode());

        shadowOf(main).receiveResult(intent, 1, null);
        TestEnv.until(() -> list(main).getAdapter().getItemCount() == 0);
        tab(1);
        assertEquals("订单编号：" + order.order_number, text(row(list(main), 0), R.id.tv_no));
    }

    @Test
    public void noOrdersShowsTheEmptyStateAndTheCanteenTabComesBack() {
        // No orders were placed, so myOrders ends on the visible empty view.
        main = myOrders(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nodata).getVisibility());
        // rb_st switches back to the canteen list and hides the 我的 page rather than removing it,
        // so page() still finds it.
        click(main.findViewById(R.id.rb_st));
        assertTrue(main.findViewById(R.id.rv_list).isShown());
        assertEquals(View.GONE, page(main).getVisibility());
    }
}
