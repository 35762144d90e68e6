/*
 * Retrieves one takeout order record via the GetOneTakeoutOrderNewEstate operation, keyed by a
 * string id rather than an integer. reqData fills in the token, nonce, key and id and calls the
 * inherited callService. getResponse reduces the parsed Result list to its first GetResponse.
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

public class WSOGetOneTakeoutOrderNewEstate extends WSOBase<GetOneTakeoutOrderNewEstateResponse> {

    /**
     * One WSMethod per instance, returned unchanged by getMethod for every request this object
     * sends.
     */
    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneTakeoutOrderNewEstate");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneTakeoutOrderNewEstateResponse> parser = new SimpleWebService.IParser<GetOneTakeoutOrderNewEstateResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneTakeoutOrderNewEstateResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneTakeoutOrderNewEstateResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(String id){
        GetOneTakeoutOrderNewEstateRequest request = new GetOneTakeoutOrderNewEstateRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    //获得解析数据
    public GetResponse getResponse(){
        GetOneTakeoutOrderNewEstateResponse result = getResult();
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
