/*
 * Obtains the entry URL for logging into the H5 pages without a session, via
 * GetQMobileNoSessionUrl. reqData sends only a random nonce and the fixed from value, signed
 * through getMd5Key, to callService. getResponse returns the first GetResponse of the result.
 */
package com.syviren.webservice.service;

import com.syviren.entity.GetResponse;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 获取免登陆的H5登陆入口
 */
public class WSOGetQMobileNoSessionUrl extends WSOBase<GetUrlResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetQMobileNoSessionUrl");
    private SimpleWebService.IParser<GetUrlResponse> parser = new SimpleWebService.IParser<GetUrlResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetUrlResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetUrlResponse> getParser() {
        return parser;
    }

    public void reqData() {
        // No token is set here, so no user has to be in SystemEnv for this request.
        GetUrlRequest request = new GetUrlRequest();
        request.nonce = UUID.randomUUID().toString();
        request.from = "Shitang";
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns null when the result is missing or its list is null or empty; otherwise it returns
     * the first entry.
     */
    public GetResponse getResponse() {
        GetResponse res = null;
        GetUrlResponse response = getResult();
        if (null != response) {
            List<GetResponse> list = response.Result;
            if (null != list && list.size() > 0) {
                res = list.get(0);
            }
        }
        return res;
    }

}
