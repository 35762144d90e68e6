/*
 * Fetches one takeout order by its order-number string through GetOneTakeoutOrderNew and returns
 * the first parsed record as a GetResponse. reqData builds the request with the user's token, a
 * fresh nonce and a getMd5Key value, then hands it to the inherited callService. getParser
 * supplies the status check based on WSOResponseParser.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOGetOneTakeoutOrderNew extends WSOBase<GetOneTakeoutOrderNewResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneTakeoutOrderNew");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneTakeoutOrderNewResponse> parser = new SimpleWebService.IParser<GetOneTakeoutOrderNewResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneTakeoutOrderNewResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneTakeoutOrderNewResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(String ordernumber){
        GetOneTakeoutOrderNewRequest request = new GetOneTakeoutOrderNewRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.ordernumber = ordernumber;

        callService(request);
    }

    //获得解析数据
    public GetResponse getResponse(){
        // A null getResult(), a null Result list and an empty Result list all end in the same null
        // return, so callers cannot tell them apart.
        GetOneTakeoutOrderNewResponse result = getResult();
        if (result!=null){
            List<GetResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
