/*
 * Exercises the login password flows: changing it from the web portal or directly, the change
 * screen that ends the session, and resetting a forgotten password with an SMS code. Each screen
 * is opened from the intent the previous step started, via LaunchTest.next. Forms are filled and
 * sent through submit, and the outcome is checked against both the backend user record and the
 * user saved locally in SystemEnv. After saveDomain("sunchungtest"), the change screens demand a
 * stronger new password than without it.
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.syviren.restaurant.pwd.ActChangePwd;
import com.syviren.restaurant.pwd.ForgetActivity;
import com.syviren.restaurant.pwd.ForgetPswActivity;
import com.syviren.restaurant.pwd.PwdChangeActivity;
import com.syviren.restaurant.pwd.VerificationActivity;
import com.syviren.util.SystemEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.syviren.restaurant.LaunchTest.next;
import static com.syviren.restaurant.Screens.open;
import static com.syviren.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PwdTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    /**
     * Builds the portal activity and returns the bridge object it registers under the JavaScript
     * name "finish", so tests can call its open methods as page script would.
     */
    static Actweb_Main.DemoJavaScriptInterface portal() {
        Actweb_Main main = Robolectric.buildActivity(Actweb_Main.class,
                new Intent().putExtra("url", TestEnv.server.baseUrl())).setup().get();
        return (Actweb_Main.DemoJavaScriptInterface) shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("finish");
    }

    /**
     * idsAndTexts alternates a view id and the text for it, so its length must be even. Fields not
     * listed keep the text they already had, which later calls rely on.
     */
    private static void submit(Activity act, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) act.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        // performClick runs the click handler directly, without Screens.click.
        act.findViewById(button).performClick();
    }

    @Test
    public void changePasswordThenLogsInWithTheNewOne() {
        TestEnv.login("13800000002", "123456");
        portal().openChangePwd();
        ActChangePwd act = open(ActChangePwd.class, next());
        // Abc123 is accepted here because no domain was saved; the same value is refused in the
        // next test.
        submit(act, R.id.tv_submit, R.id.et_mima1, "123456", R.id.et_mima2, "Abc123", R.id.et_mima3, "Abc123");
        TestEnv.until(act::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The login 13800000002 is backend user 1002, and the local copy is updated along with it.
        assertEquals("Abc123", TestEnv.server.state.user("1002").pwd);
        assertEquals("Abc123", SystemEnv.getUser().getPwd());
    }

    @Test
    public void changePasswordRefusesWrongOldWeakAndMismatchedNew() {
        TestEnv.login("13800000002", "123456");
        SystemEnv.saveDomain("sunchungtest");
        ActChangePwd act = Robolectric.buildActivity(ActChangePwd.class).setup().get();
        // A wrong old password is caught before the new one is checked.
        submit(act, R.id.tv_submit, R.id.et_mima1, "654321", R.id.et_mima2, "Abc123", R.id.et_mima3, "Abc123");
        assertEquals("原密码输入错误", text(act, R.id.tv_mima1));
        // Only the old password changes. The two new fields still hold Abc123 from the previous
        // submit, which now fails the 12-character rule.
        submit(act, R.id.tv_submit, R.id.et_mima1, "123456");
        assertEquals("至少12位（包含大小写字母、数字及特殊字符）", text(act, R.id.tv_mima2));
        // Two strong passwords that differ only in the last character are refused as a mismatch,
        // and the backend keeps 123456.
        submit(act, R.id.tv_submit, R.id.et_mima2, "Abcdefgh123#", R.id.et_mima3, "Abcdefgh123$");
        assertEquals("两次密码不一致", text(act, R.id.tv_mima3));
        assertFalse(act.isFinishing());
        assertEquals("123456", TestEnv.server.state.user("1002").pwd);
    }

    @Test
    public void pwdChangeFollowsTheDomainAndEndsTheSession() {
        TestEnv.login("13800000002", "123456");
        SystemEnv.saveDomain("sunchungtest");
        portal().openPwdChange();
        PwdChangeActivity act = open(PwdChangeActivity.class, next());
        submit(act, R.id.tv_submit, R.id.et_mima1, "123456", R.id.et_mima2, "Abc123", R.id.et_mima3, "Abc123");
        // This screen's message ends with a full-width exclamation mark, unlike the one from
        // ActChangePwd.
        assertEquals("至少12位（包含大小写字母、数字及特殊字符）！", text(act, R.id.tv_mima2));
        submit(act, R.id.tv_submit, R.id.et_mima2, "Abcdefgh123#", R.id.et_mima3, "Abcdefgh123#");
        TestEnv.until(act::isFinishing);
        assertEquals("Abcdefgh123#", TestEnv.server.state.user("1002").pwd);
        // After a successful change, the saved token is emptied, which ends the session.
        assertEquals("", SystemEnv.getUser().getToken());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetActivity forget = open(ForgetActivity.class, next());
        // The forget screen shows the domain already configured for the test run.
        assertEquals("inhe8shitangt", text(forget, R.id.forget_domail));
        submit(forget, R.id.forget_btn, R.id.forget_phone, "13800000001");
        TestEnv.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A choice is offered for this phone, and item 0 is taken.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        VerificationActivity verify = open(VerificationActivity.class, next());
        verify.findViewById(R.id.getYZM).performClick();
        // token is a private field set once the code request returns; reading it by reflection
        // tells when the code can be entered.
        TestEnv.until(() -> ReflectionHelpers.getField(verify, "token") != null);
        String code = TestEnv.server.state.lastCode("13800000001");
        // Appending a digit makes the code wrong, so it is refused with a toast; the exact code
        // then goes through.
        submit(verify, R.id.forget_btn, R.id.forget_yzm, code + "0");
        TestEnv.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(verify, R.id.forget_btn, R.id.forget_yzm, code);

        ForgetPswActivity reset = open(ForgetPswActivity.class, next());
        submit(reset, R.id.tv_submit, R.id.et_mima2, "Abc123", R.id.et_mima3, "Abc123");
        TestEnv.until(reset::isFinishing);
        // The new password is checked by logging in with the phone and Abc123 and getting staff
        // 1001, while user 2001 is asserted to keep 123456.
        assertEquals("123456", TestEnv.server.state.user("2001").pwd);
        TestEnv.login("13800000001", "Abc123");
        assertEquals("1001", SystemEnv.getUser().getStaff_id());
    }
}
