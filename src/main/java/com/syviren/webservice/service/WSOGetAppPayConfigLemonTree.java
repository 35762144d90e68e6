/*
 * Requests the app's payment configuration from the GetAppPayConfig web method and returns its
 * first entry. The caller runs reqData, which builds a request with the current user's token and a
 * fresh nonce, signs it and hands it to callService from WSOBase. getAppPayConfig then reads
 * getResult. The inner parser leaves the response status to WSOResponseParser.
 */
package com.syviren.webservice.service;

import com.syviren.entity.AppPayConfig;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 获取支付配置信息
 */
public class WSOGetAppPayConfigLemonTree extends WSOBase<GetAppPayConfigLemonTreeResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetAppPayConfig");
    /**
     * The parser does no work of its own and passes each response to WSOResponseParser to get the
     * item status.
     */
    private SimpleWebService.IParser<GetAppPayConfigLemonTreeResponse> parser = new SimpleWebService.IParser<GetAppPayConfigLemonTreeResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetAppPayConfigLemonTreeResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetAppPayConfigLemonTreeResponse> getParser() {
        return parser;
    }

    public void reqData() {
        GetAppPayConfigLemonTreeRequest request = new GetAppPayConfigLemonTreeRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        // Signing happens after token and nonce are filled, so both values are present when
        // getParams is read.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns null when there is no result, when Result is null, or when it is empty. Otherwise it
     * returns only the first configuration, and any further entries are dropped.
     */
    public AppPayConfig getAppPayConfig() {
        AppPayConfig response = null;
        GetAppPayConfigLemonTreeResponse result = getResult();
        if (null != result) {
            List<AppPayConfig> list = result.Result;
            if (null != list && list.size() > 0) {
                response = list.get(0);
            }
        }
        return response;
    }

}
