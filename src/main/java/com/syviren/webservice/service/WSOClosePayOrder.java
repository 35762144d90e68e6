/*
 * Closes one pay order by number through ClosePayOrderEstate. reqData fills in the token from
 * SystemEnv.getUser, a UUID nonce and the order number, signs token plus nonce via getMd5Key and
 * passes the request to callService; getMethod and getParser supply the call name and a parser
 * that defers to WSOResponseParser. The reply carries an untyped payload.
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

public class WSOClosePayOrder extends WSOBase<WSOClosePayOrder.ClosePayOrderResPonse> {

    private WSMethod method = new WSMethod("http://tempuri.org/",
            "ClosePayOrderEstate");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<ClosePayOrderResPonse> getParser() {
        return parser;
    }

    private SimpleWebService.IParser<ClosePayOrderResPonse> parser = new SimpleWebService.IParser<ClosePayOrderResPonse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(ClosePayOrderResPonse result) {
            return WSOResponseParser.parse(result);
        }
    };

    public void reqData(String orderno) {
        ClosePayOrderRequest request = new ClosePayOrderRequest();
        // A null result from SystemEnv.getUser throws NullPointerException here, before any
        // request is sent.
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        // getParams does not read orderno, so assigning it after Md5Key leaves the signature
        // unchanged.
        request.orderno = orderno;
        callService(request);
    }

    /**实体类**/
    class ClosePayOrderRequest extends WSORequest {
        public String token;
        public String nonce;
        public String orderno;

        @Override
        protected String getParams() {
            return token + nonce;
        }
    }

    /**实体响应类**/
    class ClosePayOrderResPonse extends WSOResponse<Object> {
    }

}
