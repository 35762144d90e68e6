/*
 * Robolectric tests of login and token handling. They cover the portal's canteen entry, the
 * company, project and canteen choices after login, the wrong-password alert, and two token cases:
 * a token the server does not know is renewed silently, while a revoked one ends in a relogin. The
 * login helper only fills the fields and submits; each test waits for its own result, because the
 * answer arrives after the click.
 */
package com.syviren.restaurant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syviren.entity.login.LoginUser;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.util.SystemEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syviren.restaurant.LaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Builds a fresh login screen, types the phone number and password, and taps submit, returning
     * before the server has answered.
     */
    private static ActLogin login(String mobile, String pwd) {
        ActLogin act = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) act.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) act.findViewById(R.id.et_pwd)).setText(pwd);
        act.findViewById(R.id.tv_submit).performClick();
        return act;
    }

    @Test
    public void portalCanteenEntryWithNothingStoredOpensLogin() {
        Actweb_Main main = Robolectric.buildActivity(Actweb_Main.class,
                new Intent().putExtra("url", TestEnv.server.baseUrl())).setup().get();
        // The portal's "finish" JavaScript interface; openCanteen with no stored user must lead to
        // the login screen.
        Object bridge = shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("finish");
        ((Actweb_Main.DemoJavaScriptInterface) bridge).openCanteen();
        assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loginChoosesCompanyThenProjectThenCanteen() {
        login("13800000001", "123456");
        // After login, a list dialog offers the companies; item 1 is the second of two.
        TestEnv.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        assertEquals("示例医院", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice).clickOnItem(1);

        Intent projects = next();
        assertEquals(GetAllProjectActivity.class.getName(), projects.getComponent().getClassName());
        // Choosing a company stores the customer id, the staff id and the host, which is the test
        // server's base URL.
        assertEquals("10002", SystemEnv.getUserNew().getCustid());
        assertEquals("2001", SystemEnv.getUser().getStaff_id());
        assertEquals(TestEnv.server.baseUrl(), SystemEnv.getHost());

        GetAllProjectActivity act = Robolectric.buildActivity(GetAllProjectActivity.class, projects).setup().get();
        ListView list = act.findViewById(R.id.mListView);
        // The adapter stays null until the project list has arrived.
        TestEnv.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("门诊楼", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // Tapping the only project stores its id and opens the canteen home screen with the
        // canteen tab checked.
        assertEquals("201", SystemEnv.getPrj().getProjectid());
        Intent canteen = next();
        assertEquals(FoodMainActivity.class.getName(), canteen.getComponent().getClassName());
        FoodMainActivity food = Robolectric.buildActivity(FoodMainActivity.class, canteen).setup().get();
        assertTrue(((RadioButton) food.findViewById(R.id.rb_st)).isChecked());
        // The main tab leaves the canteen for the portal web screen.
        food.findViewById(R.id.rb_main).performClick();
        assertEquals(Actweb_Main.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsAlertAndStoresNoUser() {
        login("13800000001", "654321");
        // Waits for a dialog that has tv_ok, which is the message alert rather than another
        // dialog.
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals("手机号或密码有误,请重新登录！", msg.getText().toString());
        // A failed login stores no user.
        assertNull(SystemEnv.getUser());
    }

    @Test
    public void unknownTokenLogsInAgainSilently() {
        TestEnv.login("13800000002", "123456");
        LoginUser user = SystemEnv.getUser();
        // Saves a token the server never issued, then opens a screen that calls the server.
        user.setToken("stale");
        SystemEnv.saveUser(user);
        Robolectric.buildActivity(GetAllProjectActivity.class).setup();
        // The app ends up holding a token the server knows, with no toast shown.
        TestEnv.until(() -> TestEnv.server.state.tokens.containsKey(SystemEnv.getUser().getToken()));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void revokedTokenEndsInLoginWithRelogin() {
        TestEnv.login("13800000002", "123456");
        String token = SystemEnv.getUser().getToken();
        // Revoking the token on the server makes the next call fail as logged in elsewhere.
        TestEnv.server.state.revokeToken(token);
        Robolectric.buildActivity(GetAllProjectActivity.class).setup();
        TestEnv.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // The stored token is emptied. Confirming opens the login screen with relogin 1, where 0
        // is the default when the extra is absent.
        assertEquals("", SystemEnv.getUser().getToken());
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent relogin = next();
        assertEquals(ActLogin.class.getName(), relogin.getComponent().getClassName());
        assertEquals(1, relogin.getIntExtra("relogin", 0));
    }
}
