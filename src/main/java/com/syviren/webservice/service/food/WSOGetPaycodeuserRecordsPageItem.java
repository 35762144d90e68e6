/*
 * Requests a filtered page of GetPaycodeuserRecordsPageItem records and returns the first parsed
 * one as a GetResponse. reqData combines the user's token, a fresh nonce, a getMd5Key value and
 * the current project id with the caller's date type, date range, paging window and search text.
 * It then passes the request to the inherited callService. The parser leaves the status decision
 * to WSOResponseParser, and getResponse unwraps the result.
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

public class WSOGetPaycodeuserRecordsPageItem extends WSOBase<GetPaycodeuserRecordsPageItemResponse> {

    private WSMethod method = new WSMethod(
            "http://tempuri.org/",
            "GetPaycodeuserRecordsPageItem");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    //解析回应
    private SimpleWebService.IParser<GetPaycodeuserRecordsPageItemResponse> parser = new SimpleWebService.IParser<GetPaycodeuserRecordsPageItemResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetPaycodeuserRecordsPageItemResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected SimpleWebService.IParser<GetPaycodeuserRecordsPageItemResponse> getParser() {
        return parser;
    }

    //请求数据

    public void reqData(int date_type, String startDate, String endDate,int start ,int limit , String keyTxt){
        GetPaycodeuserRecordsPageItemRequest request = new GetPaycodeuserRecordsPageItemRequest();
        request.token = SystemEnv.getUser().getToken();
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.projectId = SystemEnv.getPrj().getProjectid();
        request.date_type = date_type;
        request.startDate = startDate;
        request.endDate = endDate;
        request.start = start;
        request.limit = limit;
        request.keyTxt = keyTxt;

        callService(request);
    }

    //获得解析数据
    public GetResponse getResponse(){
        GetPaycodeuserRecordsPageItemResponse result = getResult();
        if (result!=null){
            // A null result, a null list and an empty list all give null.
            List<GetResponse> list = result.Result;
            if (list!=null
                    && list.size()>0){
                return list.get(0);
            }
        }
        return null;
    }
}
