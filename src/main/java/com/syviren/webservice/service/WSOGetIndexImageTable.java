/*
 * Fetches the home screen rotation picture data from GetIndexRotationPicture for the current user
 * and project. reqData reads the token, project id and customer id from SystemEnv, adds the
 * caller's from value and a random nonce, signs the request and sends it through callService.
 * getResponse then returns the first item of getResult. SystemEnv must hold both a user and a
 * project before reqData runs.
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

public class WSOGetIndexImageTable extends WSOBase<GetIndexImageTableResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetIndexRotationPicture");
    private SimpleWebService.IParser<GetIndexImageTableResponse> parser = new SimpleWebService.IParser<GetIndexImageTableResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetIndexImageTableResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetIndexImageTableResponse> getParser() {
        return parser;
    }

    /** 与后台约定的 from */
    public void reqData(String from) {
        GetIndexImageTableRequest request = new GetIndexImageTableRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        // Appending "" turns the project and customer ids into their text form, since the request
        // fields are strings.
        request.projectid = SystemEnv.getPrj().getProjectid() + "";
        request.custid = SystemEnv.getUser().getCustid() + "";
        request.from = from;
        // The key is computed last, after every field including from has been set.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Only the first GetResponse is kept. It returns null for a missing result, a null list or an
     * empty list.
     */
    public GetResponse getResponse() {
        GetResponse response = null;
        GetIndexImageTableResponse result = getResult();
        if (null != result) {
            List<GetResponse> list = result.Result;
            if (null != list && list.size() > 0) {
                response = list.get(0);
            }
        }
        return response;
    }
}
