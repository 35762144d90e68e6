/*
 * Deletes an estate push tag for a caller-supplied token through DeleteEstatePushTag. reqData
 * builds a DeleteEstatePushTagRequest with a fresh UUID nonce, signs token plus nonce through
 * getMd5Key and hands it to callService; getParser pairs DeleteEstatePushTagResPonse with
 * WSOResponseParser.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSODeleteEstatePushTag extends WSOBase<DeleteEstatePushTagResPonse> {

    private WSMethod method = new WSMethod("http://tempuri.org/",
            "DeleteEstatePushTag");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<DeleteEstatePushTagResPonse> getParser() {
        return parser;
    }

    private SimpleWebService.IParser<DeleteEstatePushTagResPonse> parser = new SimpleWebService.IParser<DeleteEstatePushTagResPonse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(DeleteEstatePushTagResPonse result) {
            return WSOResponseParser.parse(result);
        }
    };

    public void reqData(String token) {
        DeleteEstatePushTagRequest request = new DeleteEstatePushTagRequest();
        request.token = token;
        request.nonce = UUID.randomUUID().toString();
        // Set after token and nonce because getParams reads both; token t1 and nonce n1 sign t1n1,
        // and a null token is concatenated as the text null.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
}
