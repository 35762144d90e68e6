/*
 * Asks SendValidCodeForEstateNew to send a validation code to a mobile number for a customer and
 * reads back the returned user data. reqData builds a SendValidCodeRequest with mobile, customer
 * id, nonce, the fixed from value and send method 1, signs it and calls callService.
 * getTokenResult logs the whole response and returns its first LoginUserNew. The request overrides
 * getParams so that only mobile and nonce go into the key.
 */
package com.syviren.webservice.service;

import android.util.Log;

import com.syviren.entity.login.LoginUserNew;
import com.syviren.util.GsonUtil;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSORequest;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOSendValidCodeForEstate extends WSOBase<WSOSendValidCodeForEstate.SendValidCodeResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "SendValidCodeForEstateNew");
    private SimpleWebService.IParser<SendValidCodeResponse> parser = new SimpleWebService.IParser<SendValidCodeResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(SendValidCodeResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<SendValidCodeResponse> getParser() {
        return parser;
    }

    public void reqData(String mobile,String custid) {
        SendValidCodeRequest request = new SendValidCodeRequest();
        request.mobile = mobile;
        request.custid = custid;
        request.nonce = UUID.randomUUID().toString();
        request.from = "Shitang";
        // The send method is fixed at 1 for every request from this class.
        request.pwdsendmethod = 1;
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns null for no response, a null list or an empty list; otherwise it returns the first
     * LoginUserNew.
     */
    public LoginUserNew getTokenResult() {
        LoginUserNew loginVO = null;
        SendValidCodeResponse response = getResult();
        // The full response is serialised with GsonUtil and logged under "logininfo" before any
        // null check, so a null response is logged too.
        Log.d("logininfo", GsonUtil.ser(response));
        if (null != response) {
            List<LoginUserNew> list = response.Result;
            if (null != list && list.size() > 0) {
                loginVO = list.get(0);
            }
        }
        return loginVO;
    }

    class SendValidCodeRequest extends WSORequest {
        public String custid;
        public String from;
        public String mobile;
        public String nonce;
        public int pwdsendmethod;

        /**
         * getMd5Key receives mobile plus nonce, so "123" and "xyz" give "123xyz". custid, from and
         * pwdsendmethod are left out of the key.
         */
        @Override
        protected String getParams() {
            return mobile + nonce;
        }
    }

    class SendValidCodeResponse extends WSOResponse<LoginUserNew> {

    }

}
