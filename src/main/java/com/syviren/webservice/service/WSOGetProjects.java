/*
 * Retrieves the list of projects available to the current user from GetProjectsNew. reqData signs
 * a request carrying a random nonce and the token from SystemEnv and sends it through callService.
 * getList then hands back the Result list taken from getResult.
 */
package com.syviren.webservice.service;

import com.syviren.entity.login.Project;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 获取项目列表
 */
public class WSOGetProjects extends WSOBase<GetProjectsRepsonse> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetProjectsNew");
    private SimpleWebService.IParser<GetProjectsRepsonse> parser = new SimpleWebService.IParser<GetProjectsRepsonse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetProjectsRepsonse repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetProjectsRepsonse> getParser() {
        return parser;
    }

    /**
     * Requires a user in SystemEnv, because its token is read here.
     */
    public void reqData() {
        GetProjectsRequest request = new GetProjectsRequest();
        request.nonce = UUID.randomUUID().toString();
        request.token = SystemEnv.getUser().getToken();
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Unlike the single-item lookups, this returns the whole list as is. It gives null when there
     * is no result, and passes a null or empty list through unchanged.
     */
    public List<Project> getList() {
        List<Project> list = null;
        GetProjectsRepsonse result = getResult();
        if (null != result) {
            list = result.Result;
        }
        return list;
    }
}
