/*
 * Sends a CloseOverTimePayOrderEstate call for the current user. reqData takes the token from
 * SystemEnv.getUser, adds a random UUID nonce, signs token plus nonce via getMd5Key and hands the
 * request to callService; getMethod and getParser supply the call name and a parser that defers to
 * WSOResponseParser. The reply payload is untyped.
 */
package com.syviren.webservice.service;

import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSORequest;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOCloseOverTimePayOrder extends WSOBase<WSOCloseOverTimePayOrder.CloseOverResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/",
            "CloseOverTimePayOrderEstate");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<CloseOverResponse> getParser() {
        return parser;
    }

    private SimpleWebService.IParser<CloseOverResponse> parser = new SimpleWebService.IParser<CloseOverResponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(CloseOverResponse result) {
            return WSOResponseParser.parse(result);
        }
    };

    public void reqData() {
        CloseOverRequest request = new CloseOverRequest();
        // If SystemEnv.getUser returns null, this line throws NullPointerException before anything
        // is sent.
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        // Must follow the token and nonce assignments, since getParams reads both; token t1 and
        // nonce n1 sign t1n1.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**实体类**/
    class CloseOverRequest extends WSORequest {
        public String token;
        public String nonce;

        @Override
        protected String getParams() {
            return token + nonce;
        }
    }

    /**实体响应类**/
    class CloseOverResponse extends WSOResponse<Object> {
    }

}
