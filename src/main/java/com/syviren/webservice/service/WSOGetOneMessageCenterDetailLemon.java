/*
 * Loads the detail of a single message-center entry by id from GetOneMessageCenterDetail. reqData
 * fills in the current user's token from SystemEnv and a fresh nonce, computes Md5Key, sets the id
 * and hands the request to callService. getResponse returns the first GetResponse from getResult,
 * or null.
 */
package com.syviren.webservice.service;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOGetOneMessageCenterDetailLemon extends WSOBase<GetOneMessageCenterDetailResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetOneMessageCenterDetail");
    private SimpleWebService.IParser<GetOneMessageCenterDetailResponse> parser = new SimpleWebService.IParser<GetOneMessageCenterDetailResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneMessageCenterDetailResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetOneMessageCenterDetailResponse> getParser() {
        return parser;
    }

    /**
     * Needs a logged-in user in SystemEnv, since the token is read from it directly.
     */
    public void reqData(int id) {
        GetOneMessageCenterDetailRequest request = new GetOneMessageCenterDetailRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    /**
     * Returns null when no result was produced or Result is null or empty. Otherwise it returns
     * only the first entry and ignores any later ones.
     */
    public GetResponse getResponse() {
        GetResponse response = null;
        GetOneMessageCenterDetailResponse result = getResult();
        if (null != result) {
            List<GetResponse> list = result.Result;
            if (null != list && list.size() > 0) {
                response = list.get(0);
            }
        }
        return response;
    }
}
