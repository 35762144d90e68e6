/*
 * Logs a user in through LoginNewNew and stores the returned account data in SystemEnv. reqData
 * rejects an empty mobile or password with a toast. Otherwise it builds a LoginRequest with
 * customer id, token, nonce and the fixed from value, signs it and calls callService.
 * getTokenResult then copies the first LoginVO into the saved LoginUser and returns its token, so
 * reading the token also changes the stored user.
 */
package com.syviren.webservice.service;

import android.text.TextUtils;

import com.syviren.entity.login.LoginUser;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOLogin extends WSOBase<LoginResult> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "LoginNewNew");
    private SimpleWebService.IParser<LoginResult> parser = new SimpleWebService.IParser<LoginResult>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(LoginResult repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<LoginResult> getParser() {
        return parser;
    }

    public void reqData(String mobile, String pwd) {
        // On an empty mobile or password nothing is sent and only a timeout toast is shown, so no
        // result will follow for this call.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) {
            UIUtil.doToast("登录连接超时，请重新登录");
            return;
        }
        LoginRequest request = new LoginRequest();
        request.mobile = mobile;
        request.pwd = pwd;
        // The customer id comes from the stored LoginUserNew when it has a non-empty one;
        // otherwise "0" is sent.
        if(SystemEnv.getUserNew()!=null&&!SystemEnv.getUserNew().getCustid().isEmpty()){
            request.custid = SystemEnv.getUserNew().getCustid();
        }else{
            request.custid = "0";
        }
        request.nonce = UUID.randomUUID().toString();
        request.from = "Shitang";
        // An absent user yields an empty token instead of a null dereference.
        request.token = SystemEnv.getUser()==null?"":SystemEnv.getUser().getToken();
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }

    /**
     * Returns the new token, or null when there is no response or its list is null or empty. In
     * that case the stored user is left untouched.
     */
    public String getTokenResult() {
        String token = null;
        LoginResult response = getResult();
        if (null != response) {
            List<LoginVO> list = response.Result;
            if (null != list && list.size() > 0) {
                LoginVO loginVO = list.get(0);

                 /*保存当前登录用户信息*/
                LoginUser user = SystemEnv.getUser();
                // Reuses the existing user object when present, so fields not copied below keep
                // their values. A new LoginUser starts with no earlier data.
                if (null == user){
                    user = new LoginUser();
                }
                user.setToken(loginVO.token);
                user.setStaff_name(loginVO.staff_name);
                user.setStaff_id(loginVO.staff_id);
                user.setAppid(loginVO.appid);
                user.setModules(loginVO.modules);
                user.setMobile(loginVO.mobile);
                user.setPwd(loginVO.pwd);
                // RE is always set to true whenever a login result is stored.
                user.setRE(true);
                user.setRemaind_days(loginVO.remaind_days);
                user.setOrgan_name(loginVO.organ_name);
                user.setOrgan_id(loginVO.organ_id);
                user.setSystem_type(loginVO.system_type);
                user.setDomain(loginVO.domain);
                user.setCustid(loginVO.custid);
                user.setHead_url(loginVO.head_url);
                user.setYingjiVideo(loginVO.yingjiVideo);
                user.setGroupUser(loginVO.GroupUser);
                  // 保存用户更新域名
                SystemEnv.saveDomain(loginVO.domain);
                SystemEnv.saveUser(user);
                token = loginVO.token;
            }
        }
        return token;
    }

}
