/*
 * Looks up one restaurant table record by integer id through the GetOneRestaurantTable operation
 * and returns it as a GetFoodResponse. reqData builds the request and sends it through the
 * inherited callService. getParser gives the base class a parser that leaves the status decision
 * to WSOResponseParser, and getResponse reads the inherited result.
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

public class WSOGetOneRestaurantTableLemon extends WSOBase<GetOneRestaurantTableResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneRestaurantTable");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneRestaurantTableResponse> parser = new SimpleWebService.IParser<GetOneRestaurantTableResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneRestaurantTableResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneRestaurantTableResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int id){
        GetOneRestaurantTableRequest request = new GetOneRestaurantTableRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetOneRestaurantTableResponse result = getResult();
        // Both the result and its Result list are checked for null before indexing, so neither
        // case throws here.
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
