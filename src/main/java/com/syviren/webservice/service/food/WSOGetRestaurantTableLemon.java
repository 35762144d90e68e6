/*
 * Requests GetRestaurantTable data for the current project and returns the first parsed entry as a
 * GetFoodResponse. reqData takes no arguments: everything it sends (token, nonce, key, project id)
 * comes from SystemEnv and getMd5Key, and it hands the request to the inherited callService.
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

public class WSOGetRestaurantTableLemon extends WSOBase<GetRestaurantTableResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetRestaurantTable");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetRestaurantTableResponse> parser = new SimpleWebService.IParser<GetRestaurantTableResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetRestaurantTableResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetRestaurantTableResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(){
        GetRestaurantTableRequest request = new GetRestaurantTableRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.projectId = SystemEnv.getPrj().getProjectid();// 项目id

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetRestaurantTableResponse result = getResult();
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                // If Result holds several entries, only the first one reaches the caller.
                return list.get(0);
            }
        }
        return null;
    }
}
