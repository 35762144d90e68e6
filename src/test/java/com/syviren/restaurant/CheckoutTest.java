/*
 * Robolectric tests that drive the canteen ordering screens against TestEnv's local server and
 * check both the views and the server's stored state. setUp starts the server, logs in and waits
 * for the main screen's two menu rows; tearDown stops the server after every test. checkout and
 * pickTime are shared helpers: checkout fills the cart and opens the checkout page, pickTime sets
 * and confirms the time picker. Screens are started by building the activity from the last started
 * intent, passed through Screens.parcel, and results are handed back explicitly with
 * receiveResult.
 */
package com.syviren.restaurant;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.click;
import static com.syviren.restaurant.Screens.row;
import static com.syviren.restaurant.Screens.text;
import static com.syviren.restaurant.Screens.toast;
import static com.syviren.restaurant.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syviren.backend.State;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.restaurant.food.FoodMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private FoodMainActivity main;
    /**
     * The main screen's menu list; rows 0 and 1 are the dishes the tests add.
     */
    private RecyclerView list;
    /**
     * Cart bar holding the running total and item count.
     */
    private View bar;

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("13800000001", "123456");
        main = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        list = main.findViewById(R.id.rv_list);
        bar = main.findViewById(R.id.rl_pay);
        // Loading is asynchronous, so tests wait for both rows before touching them.
        TestEnv.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /** 小米粥 and 肉包子 in the canteen tab's cart, then 去结算: the checkout page. */
    static FoodInfoActivity checkout(FoodMainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Waits itself, so it can be called on a freshly built main screen.
        TestEnv.until(() -> list.getAdapter().getItemCount() == 2);
        // One tap on each row's button puts one of each dish in the cart.
        click(row(list, 0, R.id.ll_btn));
        click(row(list, 1, R.id.ll_btn));
        // The submit button inside the cart bar starts the checkout screen; next() picks up its
        // intent.
        click(main.findViewById(R.id.rl_pay).findViewById(R.id.tv_submit));
        FoodInfoActivity info = Robolectric.buildActivity(FoodInfoActivity.class, Screens.parcel(next())).setup().get();
        // Returns only once the default delivery address has loaded into the page.
        TestEnv.until(() -> text(top(info), R.id.tv_name).equals("总部园区A栋301"));
        return info;
    }

    static void pickTime(int hour, int minute) {
        // The most recent alert dialog is taken to be the time picker the caller just opened.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The first NumberPicker found is the hour wheel; its parent holds hour and minute as
        // children 0 and 1.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView())).getParent();
        // A negative hour leaves the wheels at the picker's initial time and only confirms it.
        if (hour >= 0) {
            ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
            ((NumberPicker) wheels.getChildAt(1)).setValue(minute);
        }
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search returning the first NumberPicker in layout order, or null when there is
     * none.
     */
    private static View find(View v) {
        if (v instanceof NumberPicker) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dishDetailShowsReviewsAndHandsTheCartBack() {
        // Seeds one review scored 4 for dish 3 before the detail screen loads its reviews.
        State.Eval eval = new State.Eval();
        eval.detail_id = 1;
        eval.dish_id = 3;
        eval.eva_total = 4;
        eval.staff_id = "1002";
        eval.personname = "李四";
        eval.eva_content = "很好喝";
        eval.record_date = "2024-01-02 12:00:00";
        TestEnv.server.state.evals.add(eval);
        // Opens row 0's detail; the review count below relies on that row being dish 3.
        click(row(list, 0));
        Intent detail = next();
        FoodInfoActivity info = Robolectric.buildActivity(FoodInfoActivity.class, Screens.parcel(detail)).setup().get();
        View page = top(info);
        RecyclerView reviews = page.findViewById(R.id.rv_pj);
        // The reviews adapter is attached only after loading, so wait for it to exist.
        TestEnv.until(() -> reviews.getAdapter() != null);
        assertEquals(1, reviews.getAdapter().getItemCount());
        assertEquals("很好喝", text(row(reviews, 0, R.id.tv_content)));
        // A score of 4 is drawn as four filled and one empty star.
        assertEquals("★★★★☆", text(row(reviews, 0, R.id.tv_num)));
        // The banner's first child is its ViewPager; one page means one photo.
        assertEquals(1, ((ViewPager) ((ViewGroup) page.findViewById(R.id.mybanner)).getChildAt(0)).getAdapter().getCount());
        // Two taps on add bring the detail total to 6.0.
        click(page.findViewById(R.id.img_add));
        click(page.findViewById(R.id.img_add));
        assertEquals("6.0", text(page, R.id.tv_total));
        click(page.findViewById(R.id.img_back));
        // Going back finishes with result code 1 carrying the cart.
        assertEquals(1, shadowOf(info).getResultCode());
        // Robolectric does not deliver results by itself, so the result is handed to the main
        // screen as the reply to the detail intent.
        shadowOf(main).receiveResult(detail, 1, Screens.parcel(shadowOf(info).getResultIntent()));
        // The main cart bar now shows what the detail screen added.
        assertEquals("6.0", text(bar, R.id.tv_total));
        assertEquals("2", text(bar, R.id.tv_num));
    }

    @Test
    public void checkoutWithNoteAndTimePlacesTheOrderAndOpensPayment() {
        FoodInfoActivity info = checkout(main);
        click(top(info).findViewById(R.id.tv_memo));
        // Submitting an empty note is refused with a toast and stays on the note page.
        click(top(info).findViewById(R.id.tv_submit));
        assertEquals("请输入留言内容", toast());
        ((EditText) top(info).findViewById(R.id.et_content)).setText("少放辣");
        // With text entered, submit returns to the checkout page showing the note.
        click(top(info).findViewById(R.id.tv_submit));
        // top is read again after each navigation because the visible page changes.
        View page = top(info);
        assertEquals("少放辣", text(page, R.id.tv_memo));

        // This delivery option requires a time and is stored below as shipping_method 2.
        click(page.findViewById(R.id.rb_dq));
        click(page.findViewById(R.id.tv_submit));
        assertEquals("请选择送达时间", toast());
        click(page.findViewById(R.id.tv_date));
        // Confirming without moving the wheels gives a time the page refuses as under 30 minutes
        // away.
        pickTime(-1, 0);
        click(page.findViewById(R.id.tv_submit));
        assertEquals("送达时间不能小于30分钟", toast());
        click(page.findViewById(R.id.tv_date));
        // 23:59 is accepted and shown on the page.
        pickTime(23, 59);
        assertEquals("约23:59取餐", text(page, R.id.tv_date));
        click(page.findViewById(R.id.tv_submit));

        List<State.Order> orders = TestEnv.server.state.orders;
        // Waits until the server holds the order and the payment page, recognised by its wallet
        // checkbox, is on top.
        TestEnv.until(() -> orders.size() == 1 && top(info).findViewById(R.id.cb_wallet) != null);
        State.Order order = orders.get(0);
        // One line per dish added, together 5.0.
        assertEquals(2, order.lines.size());
        assertEquals(5.0, order.money.doubleValue(), 0.001);
        assertEquals(2, order.shipping_method);
        assertEquals("23:59", order.scheduled_receive_time);
        assertEquals("少放辣", order.memo);
        assertEquals(1, order.address_id);
        // The payment page receives the new order's number as its "no" argument and shows the same
        // amount.
        assertEquals(order.order_number, Screens.topPage(info).getArguments().getString("no"));
        assertEquals("5.0", text(top(info), R.id.tv_total));
    }

    @Test
    public void addressesAddedEditedAndDeletedAreWhatTheStandInHolds() {
        FoodInfoActivity info = checkout(main);
        // Opens the address list from the address row; it starts with the one address the account
        // already has.
        click(top(info).findViewById(R.id.cl_address));
        RecyclerView addresses = top(info).findViewById(R.id.rv);
        TestEnv.until(() -> addresses.getAdapter().getItemCount() == 1);

        // tv_right on the list page opens an empty address form.
        click(top(info).findViewById(R.id.tv_right));
        View edit = top(info);
        // Submitting with empty fields is refused.
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("请填写完整的收货信息", toast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.et_address)).setText("研发楼2层");
        // Saving adds a second address, both in the list and on the server.
        click(edit.findViewById(R.id.tv_submit));
        TestEnv.until(() -> addresses.getAdapter().getItemCount() == 2);
        // held is the server's list under key 1001; the later wait on held relies on the server
        // updating that same list's entries.
        List<State.Address> held = TestEnv.server.state.addresses("1001");
        assertEquals("研发楼2层", held.get(1).receiver_address);

        // Row 1's edit button opens the form filled with that address.
        click(row(addresses, 1, R.id.tv_right));
        edit = top(info);
        assertEquals("研发楼2层", text(edit, R.id.et_address));
        ((EditText) edit.findViewById(R.id.et_address)).setText("研发楼3层");
        // Ticking default on the edited address must move the default flag off the other one.
        click(edit.findViewById(R.id.cb_default));
        click(edit.findViewById(R.id.tv_submit));
        TestEnv.until(() -> held.get(1).receiver_address.equals("研发楼3层"));
        // The edited address now has type_id 1 and the other 0.
        assertEquals(1, held.get(1).type_id);
        assertEquals(0, held.get(0).type_id);

        // Waits for the list to refresh before deleting, so row 0 is still the first address.
        TestEnv.until(() -> text(row(addresses, 1, R.id.tv_address)).equals("研发楼3层"));
        // Deletes the first address through its edit page and the confirmation dialog.
        click(row(addresses, 0, R.id.tv_right));
        click(top(info).findViewById(R.id.tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Read afresh from the server rather than through held.
        TestEnv.until(() -> TestEnv.server.state.addresses("1001").size() == 1);
        assertEquals("研发楼3层", TestEnv.server.state.addresses("1001").get(0).receiver_address);

        TestEnv.until(() -> addresses.getAdapter().getItemCount() == 1);
        // Back on the checkout page the address it showed is gone, so the name is cleared and
        // submit asks for an address.
        click(top(info).findViewById(R.id.img_back));
        View page = top(info);
        assertEquals("", text(page, R.id.tv_name));
        click(page.findViewById(R.id.tv_submit));
        assertEquals("请选择配送地址", toast());
        click(page.findViewById(R.id.cl_address));
        RecyclerView remaining = top(info).findViewById(R.id.rv);
        TestEnv.until(() -> remaining.getAdapter().getItemCount() == 1);
        // Choosing the remaining address fills the checkout page with it.
        click(row(remaining, 0));
        assertEquals("研发楼3层", text(top(info), R.id.tv_name));
    }
}
