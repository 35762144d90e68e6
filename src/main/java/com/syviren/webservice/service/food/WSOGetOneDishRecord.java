/*
 * Fetches a single GetOneDishRecord entry by integer id. reqData fills a request with the user's
 * token, a fresh nonce and a getMd5Key value, sets the id and passes the request to the inherited
 * callService. getResponse then takes the first item of the parsed Result list as a GetResponse.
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

public class WSOGetOneDishRecord extends WSOBase<GetOneDishRecordResponse> {

    /**
     * Built once per instance and returned by getMethod on every call; it pairs the namespace
     * string with the operation name.
     */
    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetOneDishRecord");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetOneDishRecordResponse> parser = new SimpleWebService.IParser<GetOneDishRecordResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetOneDishRecordResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetOneDishRecordResponse> getParser() {
        return parser;
    }

    //请求数据
    public void reqData(int id){
        GetOneDishRecordRequest request = new GetOneDishRecordRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.id = id;

        callService(request);
    }

    //获得解析数据
    public GetResponse getResponse(){
        GetOneDishRecordResponse result = getResult();
        if (result!=null){
            List<GetResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                // With a Result list of two entries, the second is ignored here.
                return list.get(0);
            }
        }
        return null;
    }
}
