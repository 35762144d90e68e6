/*
 * Calls AllLoginByMobileForForgetPassword and returns the whole LoginUserNew list. reqData checks
 * its arguments, fills the inner request, signs apiuser plus nonce through getMd5Key and passes
 * the request to callService, while getMethod and getParser tell the base class which call to make
 * and how to judge the reply. getTokenResult reads getResult and logs it, serialised with
 * GsonUtil, before checking it.
 */
package com.syviren.webservice.service;

import android.text.TextUtils;
import android.util.Log;

import com.syviren.entity.login.LoginUserNew;
import com.syviren.util.GsonUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSORequest;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 新的账号验证模式,验证后得到LoginUserNew列表
 * 
 */
public class WSOAllLoginByMobileForForgetPassword extends WSOBase<WSOAllLoginByMobileForForgetPassword.AllLogin2ByMobileForForgetResponse> {
	
	private WSMethod method = new WSMethod("http://tempuri.org/",
			"AllLoginByMobileForForgetPassword");
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<AllLogin2ByMobileForForgetResponse> getParser() {
		return parser;
	}

	private SimpleWebService.IParser<AllLogin2ByMobileForForgetResponse> parser = new SimpleWebService.IParser<AllLogin2ByMobileForForgetResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(AllLogin2ByMobileForForgetResponse result) {
			return WSOResponseParser.parse(result);
		}
	};

	public void reqData(String apiuser, String password , String  domain) {
		// apiuser and password must both be non-empty, null counting as empty; otherwise only a
		// login-timeout toast is shown and nothing is sent.
		if (!TextUtils.isEmpty(apiuser)&&!TextUtils.isEmpty(password)) {
			LoginNew2ByMobileForForgetRequest request = new LoginNew2ByMobileForForgetRequest();
			request.apiuser = apiuser;
			request.nonce = UUID.randomUUID().toString();
			request.from = "Shitang";
			// testdomain is sent as 0 and is not part of the signed string.
			request.testdomain = 0;
			// Signed after apiuser and nonce are set, since getParams reads both: apiuser u1 with
			// nonce n1 signs u1n1.
			request.Md5Key = getMd5Key(request.getParams());
			callService(request);
		}
		else {
			UIUtil.doToast("登录连接超时，请重新登录");
		}

	}

	public List<LoginUserNew> getTokenResult() {
		AllLogin2ByMobileForForgetResponse response = this.getResult();
		Log.d("logininfo", GsonUtil.ser(response));
		// A null response, a null list and an empty list all yield null, so a returned list always
		// has at least one entry.
		if (response != null && response.Result != null
				&& response.Result.size() > 0) {
			return response.Result;
		}
		return null;
	}
	
	/**实体类**/
	class AllLogin2ByMobileForForgetResponse extends WSOResponse<LoginUserNew> {
	    private static final long serialVersionUID = 4014656977827225041L;
	}
	
	class LoginNew2ByMobileForForgetRequest extends WSORequest {
	    public String apiuser;
	    public String nonce;
	    public String from;
	    public int testdomain;
	    @Override
	    protected String getParams() {
	        return apiuser + nonce;
	    }
	}

}
