/*
 * Calls services directly against a fresh test server, asserting each call's status and then
 * checking the server's in-memory state for its effect. state is that data, read for order ids,
 * wallet balances, push tags, the version, trials and messages. Tests switch accounts by calling
 * TestEnv.login again, because each login stores a new user, host and project that later calls
 * use. The first two tests chain accounts: one account places an order or shows a pay code, a
 * second acts on it, and the first checks the result.
 */
package com.syviren.webservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syviren.backend.State;
import com.syviren.restaurant.App;
import com.syviren.restaurant.TestEnv;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOCheckPaycodeuserRecordsSuccessLemon;
import com.syviren.webservice.service.food.WSOFinishTakeoutOrderNew;
import com.syviren.webservice.service.food.WSOGetMyTakeoutOrderNewLemon;
import com.syviren.webservice.service.food.WSOGetMyVirtualWalletRecords;
import com.syviren.webservice.service.food.WSOGetMyWalletPayCodeLemon;
import com.syviren.webservice.service.food.WSOGetTakeoutOrderOfRestaurant;
import com.syviren.webservice.service.food.WSOModifyRestaurantType;
import com.syviren.webservice.service.food.WSOScanWalletPaycode;
import com.syviren.webservice.service.food.WSOSureSendTakeoutOrder;
import com.syviren.webservice.service.food.WSOSureTakeoutOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public calls that no screen in the app makes (staff orders, pay codes, push tags, update, trial, messages). */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * Kept from setUp so that tests read the same object the server changes while answering.
     */
    private State state;

    @Before
    public void setUp() {
        state = TestEnv.start().state;
    }

    @After
    public void tearDown() {
        TestEnv.stop();
    }

    @Test
    public void staffAcceptDispatchAndFinishAPaidOrder() {
        TestEnv.login("13800000001", "123456");
        String no = TestEnv.order(1, 1, true);
        int id = state.order(no).order_id;

        // Logging in again switches every later call to this account's stored user, host and
        // project.
        TestEnv.login("13800000003", "123456");
        WSOGetTakeoutOrderOfRestaurant incoming = new WSOGetTakeoutOrderOfRestaurant();
        // The order just placed must come first in this call's listing.
        incoming.reqData(1, "", 0, "", "", 0, 20, "", "", "");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(incoming));
        assertEquals(no, incoming.getResponse().getDataBase().getRestaurant_payorders().get(0).getOrder_number());

        WSOFinishTakeoutOrderNew early = new WSOFinishTakeoutOrderNew();
        // Finishing the order before it is accepted must fail and leave order_state at 1.
        early.reqData(id);
        assertEquals(SimpleStatus.SERVERERROR, TestEnv.await(early));
        assertEquals(1, state.order(no).order_state);

        // Accept, send and finish must each succeed, in this order, on the same order id.
        WSOSureTakeoutOrder accept = new WSOSureTakeoutOrder();
        accept.reqData(id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(accept));
        WSOSureSendTakeoutOrder send = new WSOSureSendTakeoutOrder();
        send.reqData(id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(send));
        WSOFinishTakeoutOrderNew finish = new WSOFinishTakeoutOrderNew();
        finish.reqData(id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(finish));
        WSOModifyRestaurantType level = new WSOModifyRestaurantType();
        level.reqData(1, "2");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(level));
        // typeLevel is held as a String, hence the comparison with "2".
        assertEquals("2", state.restaurants.get(0).typeLevel);

        // Back as the first account, its order listing must begin with the finished order.
        TestEnv.login("13800000001", "123456");
        WSOGetMyTakeoutOrderNewLemon finished = new WSOGetMyTakeoutOrderNewLemon();
        finished.reqData("2", 1, "", "", 0, 15, "");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(finished));
        assertEquals(no, finished.getResponse().getDataBase().getMy_orders().get(0).getOrder_number());
    }

    @Test
    public void payCodeChargedByACashierDebitsTheWallet() {
        TestEnv.login("13800000001", "123456");
        WSOGetMyWalletPayCodeLemon code = new WSOGetMyWalletPayCodeLemon();
        code.reqData(1);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(code));
        // The pay code is the response's ResultStr, passed unchanged to the second account's scan.
        String payCode = ((WSOResponse<?>) code.getResult()).ResultStr;

        TestEnv.login("13800000003", "123456");
        WSOScanWalletPaycode scan = new WSOScanWalletPaycode();
        scan.reqData(payCode, "12.5", "午餐");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(scan));

        TestEnv.login("13800000001", "123456");
        // If the 12.5 charge was the only debit, the wallet began at 500; stripTrailingZeros and
        // toPlainString make 487.50 and 487.5 compare alike.
        assertEquals("487.5", state.wallets.get(0).balance.stripTrailingZeros().toPlainString());
        WSOCheckPaycodeuserRecordsSuccessLemon check = new WSOCheckPaycodeuserRecordsSuccessLemon();
        check.reqData(1, payCode);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(check));
        assertEquals("1", ((WSOResponse<?>) check.getResult()).ResultStr);
        WSOGetMyVirtualWalletRecords records = new WSOGetMyVirtualWalletRecords();
        records.reqData(0, 0, "", "", 0, 10);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(records));
        // The first wallet record returned carries the same pay code.
        assertEquals(payCode, records.getResponse().getDataBase().getWallet_records().get(0).getPay_code());
    }

    @Test
    public void pushTagIsIssuedForTheDeviceAndDeleted() {
        TestEnv.login("13800000001", "123456");
        // Set before asking for the tag, because the server must store this value as the tag's
        // phonetoken.
        App.deviceToken = "device-1";
        WSOGetCustPushTagContainPhoneToken tag = new WSOGetCustPushTagContainPhoneToken();
        tag.reqData(SystemEnv.getUser().getToken(), SystemEnv.getPrj().getProjectid());
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(tag));
        assertEquals(state.pushTags.get(0).push_tag, tag.getCustPushTag());
        assertEquals("device-1", state.pushTags.get(0).phonetoken);

        WSODeleteEstatePushTag delete = new WSODeleteEstatePushTag();
        delete.reqData(SystemEnv.getUser().getToken());
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(delete));
        // Deleting by the user's token must leave no push tags at all.
        assertTrue(state.pushTags.isEmpty());
    }

    @Test
    public void updateCheckReturnsTheServersVersion() {
        TestEnv.login("13800000001", "123456");
        WSOGetNewEquipPadAPKNew update = new WSOGetNewEquipPadAPKNew();
        update.reqData(SystemEnv.getUser().getToken());
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(update));
        assertNotNull(update.getAPKResult());
        // The first entry's versionName must match the one the server holds.
        assertEquals(state.version.get("versionName"), update.getResult().Result.get(0).versionName);
    }

    @Test
    public void trialRequestIsRecorded() {
        // Runs without a login; the server must have recorded a code for the mobile before the
        // trial request is made.
        WSOSendValidCodeForEstateNew code = new WSOSendValidCodeForEstateNew();
        code.reqData("13900000009", "10001", "新公司");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(code));
        assertNotNull(state.lastCode("13900000009"));

        WSOTryoutUsePaicheNew trial = new WSOTryoutUsePaicheNew();
        trial.reqData("10001", "新公司", "张三", "13900000009");
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(trial));
        // The trial is stored with the company name it was given.
        assertEquals("新公司", state.trials.get(0).companyname);
    }

    @Test
    public void messageCentreItemIsRead() {
        TestEnv.login("13800000001", "123456");
        WSOGetOneMessageCenterDetailLemon message = new WSOGetOneMessageCenterDetailLemon();
        message.reqData(state.messages.get(0).id);
        assertEquals(SimpleStatus.SUCCESS, TestEnv.await(message));
        // The message's content must come back as Eva_content in the first Table1 row.
        assertEquals(state.messages.get(0).content, message.getResponse().getDataBase().getTable1().get(0).getEva_content());
    }
}
