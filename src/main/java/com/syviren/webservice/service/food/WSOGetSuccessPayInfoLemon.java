/*
 * Requests GetSuccessPayInfo data for one order number in the current project and returns the
 * first parsed GetFoodResponse. reqData sets the user's token, a fresh nonce, a getMd5Key value,
 * the project id from SystemEnv and the order number, then calls the inherited callService.
 * getResponse reads the parsed result.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOGetSuccessPayInfoLemon extends WSOBase<GetSuccessPayInfoResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetSuccessPayInfo");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetSuccessPayInfoResponse> parser = new SimpleWebService.IParser<GetSuccessPayInfoResponse>() {
        // Returns whatever status WSOResponseParser.parse reports; this class adds no checks of
        // its own on the reply.
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetSuccessPayInfoResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetSuccessPayInfoResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(String ordernumber){
        GetSuccessPayInfoRequest request = new GetSuccessPayInfoRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.projectId = SystemEnv.getPrj().getProjectid();
        request.ordernumber  = ordernumber;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetSuccessPayInfoResponse result = getResult();
        if (result!=null){
            // A null or empty Result yields null. Otherwise element 0 is returned, so a list of
            // two yields its first entry.
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
