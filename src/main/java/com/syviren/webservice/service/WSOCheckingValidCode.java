/*
 * Submits a CheckingValidCode call for a token and a code. reqData fills a request holding only
 * token and nonce, signs it with getMd5Key and passes it to callService; getMethod and getParser
 * give the base class the call name and a parser that defers to WSOResponseParser. The reply
 * payload is untyped.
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
 * 校验验证码
 * 
 */
public class WSOCheckingValidCode extends WSOBase<WSOCheckingValidCode.CheckingValidCodeResPonse> {

    private WSMethod method = new WSMethod("http://tempuri.org/",
            "CheckingValidCode");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<CheckingValidCodeResPonse> getParser() {
        return parser;
    }

    private SimpleWebService.IParser<CheckingValidCodeResPonse> parser = new SimpleWebService.IParser<CheckingValidCodeResPonse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(CheckingValidCodeResPonse result) {
            return WSOResponseParser.parse(result);
        }
    };

    /**
     * The signature covers token, nonce and validCode, but validCode is not sent as a field. The
     * signature is built here directly instead of through getParams.
     */
    public void reqData(String token,String validCode) {
        CheckingValidCodeRequest request = new CheckingValidCodeRequest();
        request.token = token;
        request.nonce = UUID.randomUUID().toString();
        // Example: token t1, nonce n1 and code 123 sign the string t1n1123; a null token or code
        // adds the text null instead.
        request.Md5Key = getMd5Key(token + request.nonce+validCode);
        callService(request);
    }

    /**实体类**/
    class CheckingValidCodeRequest extends WSORequest {
        public String token;
        public String nonce;
    }

    /**实体响应类**/
    class CheckingValidCodeResPonse extends WSOResponse<Object> {
    }

}
