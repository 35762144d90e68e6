/*
 * Fetches a takeout menu detail by integer id via GetOneTakeoutMenuDetailNew. reqData assembles
 * the request (token, nonce, key, id) and passes it to the inherited callService. getResponse then
 * turns the parsed response into a single GetFoodResponse, or into null.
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

public class WSOGetOneTakeoutMenuDetailNewLemon extends WSOBase<GetOneTakeoutMenuDetailNewResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneTakeoutMenuDetailNew");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneTakeoutMenuDetailNewResponse> parser = new SimpleWebService.IParser<GetOneTakeoutMenuDetailNewResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneTakeoutMenuDetailNewResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneTakeoutMenuDetailNewResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int id){
        GetOneTakeoutMenuDetailNewRequest request = new GetOneTakeoutMenuDetailNewRequest();
        request.token = SystemEnv.getUser().getToken();
        // Each call draws a new random UUID string, so two requests from the same object carry
        // different nonces.
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetOneTakeoutMenuDetailNewResponse result = getResult();
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            // Element 0 is the only one returned. A Result of three items yields the first and
            // drops the other two, and an empty list yields null.
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
