/*
 * Requests GetTakeoutAddress data for the current project and a type-id string, returning the
 * first parsed entry as a GetFoodResponse. reqData fills in the token, nonce, key, project id and
 * typeId and hands the request to the inherited callService. The parser maps each reply to a
 * status through WSOResponseParser, and getResponse unwraps the Result list.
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

public class WSOGetTakeoutAddressLemon extends WSOBase<GetTakeoutAddressResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetTakeoutAddress");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetTakeoutAddressResponse> parser = new SimpleWebService.IParser<GetTakeoutAddressResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetTakeoutAddressResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetTakeoutAddressResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(String typeId){
        GetTakeoutAddressRequest request = new GetTakeoutAddressRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.projectId = SystemEnv.getPrj().getProjectid();
        request.typeId  = typeId;

        callService(request);
    }

    //获得解析数据
    public GetFoodResponse getResponse(){
        // Each call reads getResult() again; this method does no caching of its own.
        GetTakeoutAddressResponse result = getResult();
        if (result!=null){
            List<GetFoodResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        // Reached when there is no result or when Result has no items.
        return null;
    }
}
