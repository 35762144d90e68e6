/*
 * Checks how a WSOBase call reports its outcome, against a fresh test server whose base URL is set
 * as the host before each test. record wires up a SimpleHandler whose callbacks append to events,
 * so one string comparison checks the order and kind of callbacks. The entries are before, then
 * after with the status and, when a response exists, its error code, or cancel. The cases are a
 * wrong and then a right login, tokens dropped on the server, a stopped server and a call
 * cancelled twice.
 */
package com.syviren.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syviren.common.handler.SimpleHandler;
import com.syviren.common.handler.SimpleMessageHandler;
import com.syviren.common.handler.SimpleMessageHandlerImpl;
import com.syviren.restaurant.TestEnv;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.service.WSOGetProjects;
import com.syviren.webservice.service.WSOGetQMobileNoSessionUrl;
import com.syviren.webservice.service.WSOLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    /**
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestEnv.start();
        SystemEnv.setHost(TestEnv.server.baseUrl());
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    private SimpleHandler record(final WSOBase<?> wso) {
        return new SimpleHandler(new SimpleMessageHandler() {
            public void doBeforeExec() {
                events.add("before");
            }

            public void doAfterExec() {
                WSOResponse<?> r = wso.getResult();
                // r is null when no response was parsed, as for an IO error or a cancel, so the
                // entry then holds only the status.
                events.add("after " + wso.getStatus() + (r == null ? "" : " " + r.Error.getErrorCode()));
            }

            public void doCancel() {
                events.add("cancel");
            }
        });
    }

    @Test
    public void loginStoresTheUserAndAWrongPasswordIsCode2() {
        WSOLogin wso = new WSOLogin();
        wso.setHandler(record(wso));
        wso.reqData("13800000001", "654321");
        TestEnv.await(wso);
        // A wrong password gives one before and one after, with status SERVERERROR and error code
        // 2.
        assertEquals("[before, after SERVERERROR 2]", events.toString());
        assertNull(wso.getTokenResult());
        assertNull(SystemEnv.getUser());

        wso.reqData("13800000001", "123456");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(wso));
        String token = wso.getTokenResult();
        assertEquals(token, SystemEnv.getUser().getToken());
        assertEquals("13800000001", SystemEnv.getUser().getMobile());
        assertTrue(TestEnv.server.state.tokens.containsKey(token));
    }

    @Test
    public void anExpiredTokenLogsInAgainOnce() throws Exception {
        TestEnv.login("13800000001", "123456");
        // Clearing the server's tokens makes the stored token unknown to the server.
        TestEnv.server.state.tokens.clear();
        WSOGetProjects wso = new WSOGetProjects();
        wso.setHandler(new SimpleHandler(new SimpleMessageHandlerImpl(RuntimeEnvironment.getApplication(), wso)));
        wso.reqData();
        assertEquals(SimpleStatus.SERVERERROR, TestEnv.await(wso));
        TestEnv.until(() -> TestEnv.server.state.tokens.containsKey(SystemEnv.getUser().getToken()));
        // The pause leaves time for any second re-login to arrive, so a count of exactly one shows
        // the app logged in once.
        Thread.sleep(500);
        assertEquals(1, TestEnv.server.state.tokens.size());
    }

    @Test
    public void stoppedServerIsIoError() {
        TestEnv.stop();
        WSOGetQMobileNoSessionUrl wso = new WSOGetQMobileNoSessionUrl();
        wso.setHandler(record(wso));
        wso.reqData();
        assertEquals(SimpleStatus.IOERROR, TestEnv.await(wso));
        assertEquals("[before, after IOERROR]", events.toString());
    }

    @Test
    public void cancelEndsOnceAsCancel() throws Exception {
        WSOGetQMobileNoSessionUrl wso = new WSOGetQMobileNoSessionUrl();
        wso.setHandler(record(wso));
        synchronized (TestEnv.server.state) {
            // the stand-in answers only after this block, so the late answer is handled below
            wso.reqData();
            // The second cancel must not add another callback.
            wso.cancel();
            wso.cancel();
            TestEnv.await(wso);
        }
        // Once the block ends the server answers; running that late answer's post must add no
        // event and leave no result.
        TestEnv.awaitPost();
        assertEquals("[before, after CANCEL]", events.toString());
        assertNull(wso.getResult());
    }
}
