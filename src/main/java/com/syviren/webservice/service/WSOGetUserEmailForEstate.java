/*
 * Looks up the e-mail data for a mobile number and customer through GetUserEmailForEstate. reqData
 * fills a UserEmailRequest with the mobile, customer id, fixed from value and a random nonce,
 * signs it and sends it via callService. getResponse then reads getResult. Both request and
 * response types are inner classes here, and the response type binds WSOResponse to GetResponse so
 * that its Result holds GetResponse items.
 */
package com.syviren.webservice.service;

import android.util.Log;

import com.syviren.entity.GetResponse;
import com.syviren.util.GsonUtil;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSORequest;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOGetUserEmailForEstate extends WSOBase<WSOGetUserEmailForEstate.GetUserEmailResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetUserEmailForEstate");
    private SimpleWebService.IParser<GetUserEmailResponse> parser = new SimpleWebService.IParser<GetUserEmailResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetUserEmailResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetUserEmailResponse> getParser() {
        return parser;
    }

    public void reqData(String mobile,String custid) {
        UserEmailRequest request = new UserEmailRequest();
        request.mobile = mobile;
        request.nonce = UUID.randomUUID().toString();
        request.from = "Shitang";
        request.custid = custid;
        // The key is computed from mobile followed by the nonce, not from getParams. For example,
        // mobile "123" and nonce "xyz" give the input "123xyz", and a null mobile is concatenated
        // as the text "null".
        request.Md5Key = getMd5Key(mobile+request.nonce);
        callService(request);
    }

    /**
     * Logs the whole response under the "logininfo" tag. Returns the first entry, or null when the
     * result or its list is null or the list is empty.
     */
    public GetResponse getResponse(){
        GetUserEmailResponse result = getResult();
        Log.d("logininfo", GsonUtil.ser(result));
        if(result!=null&&result.Result!=null&&result.Result.size()>0){
            return result.Result.get(0);
        }
        return null;
    }
    /**
     * Empty subclass that only fixes the generic type, so WSOBase and the parser can name it.
     */
    class GetUserEmailResponse extends WSOResponse<GetResponse>{

    }

    /**
     * Md5Key comes from WSORequest: reqData assigns it, but it is not declared here.
     */
    class UserEmailRequest extends WSORequest{
        public String custid;
        public String from;
        public String mobile;
        public String nonce;
    }
}
