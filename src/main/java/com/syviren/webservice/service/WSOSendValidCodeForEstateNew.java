/*
 * Requests a validation code for user registration from SendValidCodeForEstateNew, adding a
 * company name and a fixed message text. reqData fills in mobile, customer id, nonce, from,
 * company name, message and send method 1, signs the request and sends it with callService.
 * getTokenResult logs the response under "logininfo55" and returns the first LoginUserNew. The
 * request's getParams override limits the key input to mobile and nonce.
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

public class WSOSendValidCodeForEstateNew extends WSOBase<WSOSendValidCodeForEstateNew.SendValidCodeNewResponse> {

    /**
     * The same method name is used by WSOSendValidCodeForEstate; the extra companyname and msg
     * fields are what set this request apart.
     */
    private WSMethod method = new WSMethod("http://tempuri.org/", "SendValidCodeForEstateNew");
    private SimpleWebService.IParser<SendValidCodeNewResponse> parser = new SimpleWebService.IParser<SendValidCodeNewResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(SendValidCodeNewResponse repsonse) {

            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<SendValidCodeNewResponse> getParser() {
        return parser;
    }

    public void reqData(String mobile,String custid,String companyname) {
        SendValidCodeNewRequest request = new SendValidCodeNewRequest();
        request.mobile = mobile;
        request.custid = custid;
        request.nonce = UUID.randomUUID().toString();
        request.from = "Shitang";
        request.companyname = companyname;
        // msg is always the fixed registration text, and callers cannot change it.
        request.msg = "用户注册";
        request.pwdsendmethod = 1;
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns null when there is no response or its list is null or empty; otherwise it returns
     * only the first entry.
     */
    public LoginUserNew getTokenResult() {
        LoginUserNew loginVO = null;
        SendValidCodeNewResponse response = getResult();
        Log.d("logininfo55", GsonUtil.ser(response));
        if (null != response) {
            List<LoginUserNew> list = response.Result;
            if (null != list && list.size() > 0) {
                loginVO = list.get(0);
            }
        }
        return loginVO;
    }


    class SendValidCodeNewRequest extends WSORequest {
        public String companyname;
        public String custid;
        public String from;
        public String mobile;
        public String msg;
        public String nonce;
        public int pwdsendmethod;

        @Override
        protected String getParams() {
            // The key input leaves out companyname and msg, so mobile "123" and nonce "xyz" give
            // "123xyz" whatever company is sent.
            return mobile + nonce;
        }
    }

    /**
     * Empty subclass that fixes Result to a list of LoginUserNew.
     */
    class SendValidCodeNewResponse extends WSOResponse<LoginUserNew> {

    }


}
