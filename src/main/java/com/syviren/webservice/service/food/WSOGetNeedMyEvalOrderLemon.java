/*
 * Requests one page of GetNeedMyEvalOrder data and returns its first record. reqData builds a
 * request from the current user and project plus the paging window and hands it to the inherited
 * callService. The parser maps each reply to a status through WSOResponseParser, and getResponse
 * unwraps the parsed result.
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

public class WSOGetNeedMyEvalOrderLemon extends WSOBase<GetNeedMyEvalOrderResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetNeedMyEvalOrder");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetNeedMyEvalOrderResponse> parser = new SimpleWebService.IParser<GetNeedMyEvalOrderResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetNeedMyEvalOrderResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetNeedMyEvalOrderResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int start,int limit){
        GetNeedMyEvalOrderRequest request = new GetNeedMyEvalOrderRequest();
        request.token = SystemEnv.getUser().getToken();
        // Each call draws a new random UUID string, so repeated requests do not share a nonce.
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.projectId = SystemEnv.getPrj().getProjectid();
        request.start = start;
        request.limit = limit;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetNeedMyEvalOrderResponse result = getResult();
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            // A null or empty Result list gives null, the same as having no result at all;
            // otherwise only element 0 is returned.
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
