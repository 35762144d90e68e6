package com.syviren.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.syviren.backend.StandInServer;
import com.syviren.backend.State;
import com.syviren.entity.food.FoodOrderInfo;
import com.syviren.entity.food.OrderDetail;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.util.GsonUtil;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOAllLogin;
import com.syviren.webservice.service.WSOGetProjects;
import com.syviren.webservice.service.WSOLogin;
import com.syviren.webservice.service.food.WSOCheckMyWalletPayPwdLemon;
import com.syviren.webservice.service.food.WSOSaveTakeoutOrderNewLemon;
import com.syviren.webservice.service.food.WSOUseVirtualWalletPayLemon;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Starts the stand-in web service for a test and points the app at it. */
public final class TestEnv {
    public static StandInServer server;
    /**
     * Saved by start and put back by stop.
     */
    private static TimeZone zone;

    private TestEnv() {
    }

    /**
     * A fresh stand-in on a free port, and an app with nothing stored. An order time must lie 30 minutes ahead on
     * the same day and menus are for the day the stand-in starts, so tests run at ten in the morning, local time.
     */
    public static StandInServer start() {
        zone = TimeZone.getDefault();
        // The offset is 10 minus the UTC hour, so the local clock reads 10:xx; at 14:20 UTC the
        // offset is -4 and it is 10:20. Offsets run from +10 to -13, all within ZoneOffset's
        // range.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(10 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        // Port 0 lets the system pick a free port.
        server = StandInServer.start(0);
        SystemConst.LOGIN_FIRST = server.baseUrl();
        SystemConst.DEFAULT_SERVER = server.baseUrl();
        // Resets the stored flags, user, project, host and preferences, so every test starts as a
        // first install.
        SystemEnv.setFirst(true);
        SystemEnv.setFirstRun(true);
        SystemEnv.setAgreeYinsi(false);
        SystemEnv.saveDomain("inhe8shitangt");
        SystemEnv.RemoveUser();
        SystemEnv.RemoveUserNew();
        SystemEnv.RemovePrj();
        SystemEnv.clearHost();
        SystemEnv.deleteDefaultSharedPreferences();
        forgetFileRoots();
        return server;
    }

    /** FileProvider keeps the file roots of the first test that took a photo; each test has its own app directories. */
    private static void forgetFileRoots() {
        try {
            // Reads a private field by name; if FileProvider renames it, every test fails here
            // with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stop() {
        // runs what the test's last tap posted: ButterKnife ignores every later tap until its re-enable post has run
        shadowOf(Looper.getMainLooper()).idle();
        // A second call does nothing, because server is cleared after the first; the time zone is
        // restored only once.
        if (server != null) {
            server.stop();
            server = null;
            TimeZone.setDefault(zone);
        }
    }

    /** Waits until a worker posts its answer to the main looper, then runs it. */
    public static void awaitPost() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The looper stays idle until a worker posts, so this polls every 5ms for up to 15
        // seconds.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer posted");
            }
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs what is posted before each check, and checks once more after the deadline
            // before failing.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a call to end and returns its status. */
    public static SimpleStatus await(WSOBase<?> wso) {
        // Any status other than RUNNING ends the wait, failures included.
        until(() -> wso.getStatus() != SimpleStatus.RUNNING);
        return wso.getStatus();
    }

    /** Logs in with the first company of the mobile and stores its first project, as the login screens do. */
    public static void login(String mobile, String pwd) {
        WSOAllLogin companies = new WSOAllLogin();
        companies.reqData(mobile, pwd, "");
        assertEquals(SimpleStatus.SUCCESS, await(companies));
        // The JSON round trip turns the first result into a LoginUserNew, whatever type the list
        // holds; a mobile with no company fails at get(0).
        LoginUserNew company = GsonUtil.deser(GsonUtil.ser(companies.getTokenResult().get(0)), LoginUserNew.class);
        SystemEnv.saveUserNew(company);
        // The host must be set before WSOLogin, which goes to the company's web service.
        SystemEnv.setHost(company.getWebservieurl());
        WSOLogin login = new WSOLogin();
        login.reqData(mobile, pwd);
        assertEquals(SimpleStatus.SUCCESS, await(login));
        login.getTokenResult();
        WSOGetProjects projects = new WSOGetProjects();
        projects.reqData();
        assertEquals(SimpleStatus.SUCCESS, await(projects));
        SystemEnv.setPrj(projects.getList().get(0));
    }

    /** Orders qty of a menu line of restaurant 1 for pickup as the logged-in user; pays it with pay password 135790 when asked. */
    public static String order(int detailId, int qty, boolean pay) {
        State.MenuLine line = null;
        // The last matching line wins; an unknown detailId leaves line null, and reading
        // menu_total_id throws.
        for (State.MenuLine l : server.state.menu) {
            if (l.detail_id == detailId) {
                line = l;
            }
        }
        FoodOrderInfo info = new FoodOrderInfo();
        info.setShippingMethod("2");
        info.setRestaurantId("1");
        info.setProjectId(SystemEnv.getPrj().getProjectid());
        info.setOrderMobile(SystemEnv.getUser().getMobile());
        OrderDetail detail = new OrderDetail();
        detail.setDetailId(detailId + "");
        detail.setMenuTotalId(line.menu_total_id + "");
        detail.setOrderQuality(qty + "");
        WSOSaveTakeoutOrderNewLemon save = new WSOSaveTakeoutOrderNewLemon();
        save.reqData(Collections.singletonList(info), Collections.singletonList(detail));
        assertEquals(SimpleStatus.SUCCESS, await(save));
        // The order number returned here is what the payment call takes.
        String no = ((WSOResponse<?>) save.getResult()).ResultStr;
        if (pay) {
            WSOCheckMyWalletPayPwdLemon check = new WSOCheckMyWalletPayPwdLemon();
            check.reqData("135790");
            assertEquals(SimpleStatus.SUCCESS, await(check));
            WSOUseVirtualWalletPayLemon use = new WSOUseVirtualWalletPayLemon();
            use.reqData(no);
            assertEquals(SimpleStatus.SUCCESS, await(use));
        }
        return no;
    }
}
