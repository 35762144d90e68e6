/*
 * Resets a password through ModifyPwdForEstate. reqData puts the mobile, new password, customer id
 * and staff id, with a fresh nonce, into a ModifyPwdRequest, signs it and passes it to
 * callService. The class has no getter for the reply, so its outcome is the item status the parser
 * returns.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSORequest;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

/**
 * 重置密码
 */
public class WSOModifyPwdForEstate extends WSOBase<WSOModifyPwdForEstate.ModifyPwdResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "ModifyPwdForEstate");
    private SimpleWebService.IParser<ModifyPwdResponse> parser = new SimpleWebService.IParser<ModifyPwdResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(ModifyPwdResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ModifyPwdResponse> getParser() {
        return parser;
    }

    public void reqData(String mobile,String pwd,String custid,String staffid) {
        ModifyPwdRequest request = new ModifyPwdRequest();
        request.mobile = mobile;
        request.pwd = pwd;
        request.nonce = UUID.randomUUID().toString();
        request.custid = custid;
        request.staffid = staffid;
        // Only mobile and nonce feed the key, so the password and ids are sent but are not part of
        // its input. For example, "123" and "xyz" give "123xyz".
        request.Md5Key = getMd5Key(mobile+request.nonce);
        callService(request);
    }

    /**
     * Holds the request fields for resetting a password.
     */
    class ModifyPwdRequest extends WSORequest {
        public String custid;
        public String mobile;
        public String nonce;
        public String pwd;
        public String staffid;
    }
    /**
     * The result type is Object, since no fields of the reply are read.
     */
    class ModifyPwdResponse extends WSOResponse<Object>{

    }
}
