/*
 * Calls GetRestaurantCurrentType for an integer id and menu type and returns the first parsed
 * GetFoodResponse. reqData builds the request with the user's token, a fresh nonce and a getMd5Key
 * value, sets id and menuType, and hands it to the inherited callService. getParser lets the base
 * class check the reply through WSOResponseParser.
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

public class WSOGetRestaurantCurrentTypeLemon extends WSOBase<GetRestaurantCurrentTypeResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetRestaurantCurrentType");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetRestaurantCurrentTypeResponse> parser = new SimpleWebService.IParser<GetRestaurantCurrentTypeResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetRestaurantCurrentTypeResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetRestaurantCurrentTypeResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int id,int menuType){
        GetRestaurantCurrentTypeRequest request = new GetRestaurantCurrentTypeRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;
        request.menuType = menuType;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetRestaurantCurrentTypeResponse result = getResult();
        if (result!=null){
            // The Result list is read directly from the public field; a null or empty list leads
            // to the null return below.
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
