/*
 * Covers paying a freshly checked-out order with the wallet, setting and changing the wallet pay
 * password, and the time limit for paying. setUp logs in, places an order through CheckoutTest's
 * helpers with a 23:59 time, and waits until the payment page shows its wallet option. Every test
 * therefore starts on that page with orders.get(0) unpaid. payWithWallet selects the wallet,
 * submits and types the password into the dialog; results are checked both on screen and in State,
 * including the wallet's payPwd and balance. The timeout tests advance Robolectric's main looper
 * clock instead of waiting in real time.
 */
package com.syviren.restaurant;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.click;
import static com.syviren.restaurant.Screens.open;
import static com.syviren.restaurant.Screens.text;
import static com.syviren.restaurant.Screens.toast;
import static com.syviren.restaurant.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.syviren.backend.State;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.restaurant.wallet.WalletPwdSetActivity;
import com.syviren.restaurant.wallet.WalletPwdUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private State state;
    /**
     * First wallet of the seeded data; the tests read and change its balance and payPwd.
     */
    private State.Wallet wallet;
    /**
     * Payment screen that setUp leaves open for the order it placed.
     */
    private FoodInfoActivity info;

    @Before
    public void setUp() {
        state = TestEnv.start().state;
        TestEnv.login("13800000001", "123456");
        wallet = state.wallets.get(0);
        FoodMainActivity main = Robolectric.buildActivity(FoodMainActivity.class).setup().get();
        info = CheckoutTest.checkout(main);
        click(top(info).findViewById(R.id.tv_date));
        CheckoutTest.pickTime(23, 59);
        click(top(info).findViewById(R.id.tv_submit));
        // The same activity moves on to its payment page; the appearance of cb_wallet marks that
        // step as done.
        TestEnv.until(() -> top(info).findViewById(R.id.cb_wallet) != null);
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Needs the payment page from setUp. Setting the text alone triggers the password check, and
     * the caller waits for the outcome.
     */
    private void payWithWallet(String pwd) {
        click(top(info).findViewById(R.id.tv_wallet));
        click(top(info).findViewById(R.id.tv_submit));
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwd_tv)).setText(pwd);
    }

    /**
     * Casts to EditText, so id must name an input field.
     */
    private static void enter(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void walletPayWithThePayPasswordPaysAndShowsTheOrder() {
        State.Order order = state.orders.get(0);
        click(top(info).findViewById(R.id.tv_submit));
        // With no method chosen, submit is refused. WeChat and Alipay then each fail with a toast
        // saying their client app is not installed.
        assertEquals("请选择支付方式", toast());
        click(top(info).findViewById(R.id.cb_wx));
        click(top(info).findViewById(R.id.tv_submit));
        assertEquals("请查看您是否安装微信客户端!", toast());
        click(top(info).findViewById(R.id.tv_zfb));
        click(top(info).findViewById(R.id.tv_submit));
        assertEquals("请查看您是否安装支付宝客户端!", toast());

        payWithWallet("000000");
        // A wrong password gives a toast and leaves the order unpaid, and the dialog can be raised
        // again.
        TestEnv.until(() -> "支付密码错误".equals(toast()));
        assertFalse(order.paid);

        payWithWallet("135790");
        // A tv_time text starting with 支付时间：2 means the payment time has been filled in, not just
        // the label.
        TestEnv.until(() -> top(info).findViewById(R.id.tv_no) != null && text(top(info), R.id.tv_time).startsWith("支付时间：2"));
        assertTrue(order.paid);
        // order_state moves from 0 to 1 once paid, and 495.0 is what remains after the ¥ 5.00
        // total is taken from the wallet.
        assertEquals(1, order.order_state);
        assertEquals(495.0, wallet.balance.doubleValue(), 0.001);
        View page = top(info);
        assertEquals("¥ 5.00", text(page, R.id.tv_total));
        assertEquals("订单编号：" + order.order_number, text(page, R.id.tv_no));
        click(page.findViewById(R.id.tv_submit));
        // Closing the result page returns code 1 to the caller.
        assertEquals(1, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
    }

    @Test
    public void walletWithoutPasswordLeadsToSettingOneThatThenPays() {
        // With no pay password stored, choosing the wallet leads to a dialog whose tv_ok opens
        // WalletPwdSetActivity for wallet id 1.
        wallet.payPwd = null;
        click(top(info).findViewById(R.id.tv_wallet));
        click(top(info).findViewById(R.id.tv_submit));
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent intent = next();
        assertEquals(1, intent.getIntExtra("id", 0));
        WalletPwdSetActivity set = open(WalletPwdSetActivity.class, intent);
        // Repeated digits, ascending and descending runs, and a five-digit entry all get the same
        // message, and nothing is saved.
        for (String bad : new String[]{"111111", "123456", "654321", "12345"}) {
            enter(set, R.id.et_mima, bad);
            click(set.findViewById(R.id.tv_submit));
            assertEquals("密码长度必须6位（不能重复和连续）！", text(set.findViewById(R.id.tv_mima)));
        }
        enter(set, R.id.et_mima, "246810");
        enter(set, R.id.et_mima2, "246811");
        click(set.findViewById(R.id.tv_submit));
        // Both fields must match before anything is sent.
        assertEquals("两次密码不一致", text(set.findViewById(R.id.tv_mima2)));
        enter(set, R.id.et_mima2, "246810");
        click(set.findViewById(R.id.tv_submit));
        TestEnv.until(set::isFinishing);
        assertEquals("246810", wallet.payPwd);
        // Setting the password does not pay; the order stays unpaid until the dialog is used
        // below.
        assertFalse(state.orders.get(0).paid);

        payWithWallet("246810");
        TestEnv.until(() -> state.orders.get(0).paid);
    }

    @Test
    public void payPasswordChangedFromThePortalAndRecoveredBySms() {
        Actweb_Main portal = Robolectric.buildActivity(Actweb_Main.class,
                new Intent().putExtra("url", TestEnv.server.baseUrl())).setup().get();
        // The portal registers its bridge under the JavaScript name "finish"; calling
        // openWalletPwdUpdate on it starts the update screen for wallet 1.
        Object bridge = shadowOf((WebView) portal.findViewById(R.id.webView)).getJavascriptInterface("finish");
        ((Actweb_Main.DemoJavaScriptInterface) bridge).openWalletPwdUpdate(1);
        Intent intent = next();
        WalletPwdUpdateActivity update = open(WalletPwdUpdateActivity.class, intent);
        enter(update, R.id.et_mima1, "000000");
        enter(update, R.id.et_mima2, "246810");
        enter(update, R.id.et_mima3, "246810");
        click(update.findViewById(R.id.tv_submit));
        // A wrong original password is refused and shown in a toast, and payPwd keeps 135790.
        TestEnv.until(() -> "原支付密码错误".equals(toast()));
        assertEquals("135790", wallet.payPwd);
        enter(update, R.id.et_mima1, "135790");
        click(update.findViewById(R.id.tv_submit));
        TestEnv.until(update::isFinishing);
        assertEquals("246810", wallet.payPwd);

        // The same intent opens a fresh update screen for the forget flow.
        update = open(WalletPwdUpdateActivity.class, intent);
        click(update.findViewById(R.id.tv_forget));
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_content) != null);
        // The SMS code is read from State for the user's phone and typed into the prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.et_content)).setText(state.lastCode("13800000001"));
        click(prompt.findViewById(R.id.tv_ok));
        Intent recover = next();
        // The recovery launch carries type 1 and sets a new password without asking for the old
        // one.
        assertEquals(1, recover.getIntExtra("type", 0));
        WalletPwdSetActivity set = open(WalletPwdSetActivity.class, recover);
        enter(set, R.id.et_mima, "975310");
        enter(set, R.id.et_mima2, "975310");
        click(set.findViewById(R.id.tv_submit));
        TestEnv.until(set::isFinishing);
        assertEquals("975310", wallet.payPwd);
    }

    @Test
    public void paymentWindowRunningOutClosesTheOrder() {
        State.Order order = state.orders.get(0);
        State.MenuLine line = state.menu.get(0);
        assertEquals(1, line.sold);
        // Nine minutes on the looper clock leave the order still open at state 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(0, order.order_state);
        // The clock then moves ten seconds per check until the backend closes the order as state
        // 5, so the window ends somewhere after nine minutes.
        TestEnv.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return order.order_state == 5;
        });
        // Closing the order returns the unit, taking sold from 1 to 0, and the pay screen finishes
        // with code 1.
        assertEquals(0, line.sold);
        assertEquals(1, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
    }

    @Test
    public void payingAnOrderOlderThanTheWindowClosesIt() {
        State.Order order = state.orders.get(0);
        // Backdates the order by 11 minutes in the yyyy-MM-dd HH:mm:ss form, so it is already past
        // the payment window when opened.
        order.record_date = LocalDateTime.now().minusMinutes(11).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        FoodMainActivity main = OrdersTest.myOrders(0);
        click(Screens.row(OrdersTest.list(main), 0, R.id.tv_pay));
        FoodInfoActivity late = open(FoodInfoActivity.class, next());
        // A second of looper time lets the newly opened pay screen run its check, which closes the
        // order and finishes the screen with code 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEnv.until(() -> order.order_state == 5);
        assertEquals(1, shadowOf(late).getResultCode());
        assertTrue(late.isFinishing());
    }
}
