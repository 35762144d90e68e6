/*
 * Fetches one takeout order record by integer id and returns it as a GetFoodResponse, using the
 * operation name held in the method field. reqData builds the request from the user's token, a
 * fresh nonce, a getMd5Key value and the id, then calls the inherited callService. The parser
 * passes replies to WSOResponseParser, and getResponse unwraps the first parsed item.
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

public class WSOGetOneTakeoutOrderNewLemon extends WSOBase<GetOneTakeoutOrderNewLemonResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneTakeoutOrderNewEstate");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneTakeoutOrderNewLemonResponse> parser = new SimpleWebService.IParser<GetOneTakeoutOrderNewLemonResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneTakeoutOrderNewLemonResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneTakeoutOrderNewLemonResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int id){
        GetOneTakeoutOrderNewLemonRequest request = new GetOneTakeoutOrderNewLemonRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        GetOneTakeoutOrderNewLemonResponse result = getResult();
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                // Any items in Result beyond index 0 are ignored.
                return list.get(0);
            }
        }
        return null;
    }
}
