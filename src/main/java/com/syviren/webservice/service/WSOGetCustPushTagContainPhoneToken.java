/*
 * Asks the GetPushTagContainPhoneToken1 web method for the push tag tied to this device and
 * returns the tag text. reqData fills the request from the caller's token and project id plus the
 * device token held in App.deviceToken, signs it and passes it to callService. getCustPushTag then
 * reads getResult and pulls out the first tag.
 */
package com.syviren.webservice.service;

import com.syviren.entity.JpushTag;
import com.syviren.restaurant.App;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOGetCustPushTagContainPhoneToken extends WSOBase<GetUmCustPushTagResponse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetPushTagContainPhoneToken1");
    private SimpleWebService.IParser<GetUmCustPushTagResponse> parser = new SimpleWebService.IParser<GetUmCustPushTagResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetUmCustPushTagResponse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetUmCustPushTagResponse> getParser() {
        return parser;
    }

    public void reqData(String token,String projectid) {
        GetUmPushTagRequest request = new GetUmPushTagRequest();
        // The device token is read from the static App.deviceToken at call time, not passed in by
        // the caller.
        request.phonetoken = App.deviceToken;
        // The registration and client ids are sent as empty strings rather than left null.
        request.registrationid = "";
        request.clientid = "";
        request.token = token;
        request.nonce = UUID.randomUUID().toString();
        request.projectid = projectid;
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Yields the push tag of the first JpushTag only. It returns null when no response arrived or
     * the list is null or empty.
     */
    public String getCustPushTag() {
        String result = null;
        GetUmCustPushTagResponse response = getResult();
        if (null != response) {
            List<JpushTag> list = response.Result;
            if (null != list && list.size() > 0) {
                result = list.get(0).getPush_tag();
            }
        }
        return result;
    }
}
