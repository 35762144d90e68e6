/*
 * Sends an AllLoginByMobile call and exposes its list of LoginNewVO results. reqData builds a
 * LoginNewRequest, signs it through getMd5Key and hands it to callService, while getMethod and
 * getParser tell the base class which call to make and how to judge the reply. getTokenResult
 * reads whatever getResult currently holds.
 */
package com.syviren.webservice.service;

import android.text.TextUtils;
import android.util.Log;

import com.syviren.entity.LoginNewVO;
import com.syviren.util.GsonUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 新的账号验证模式
 * 
 */
public class WSOAllLogin extends WSOBase<LoginNewResult> {
	
	private WSMethod method = new WSMethod("http://tempuri.org/",
			"AllLoginByMobile");
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<LoginNewResult> getParser() {
		return parser;
	}

	private SimpleWebService.IParser<LoginNewResult> parser = new SimpleWebService.IParser<LoginNewResult>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(LoginNewResult result) {
			return WSOResponseParser.parse(result);
		}
	};

	public void reqData(String mobile,String password,String sid) {
		// Both mobile and password must be non-empty, and TextUtils counts null as empty;
		// otherwise nothing is sent and a login-timeout toast is shown.
		if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(password)) {
			LoginNewRequest request = new LoginNewRequest();
			request.apiuser = mobile;
			request.pwd = password;
			// A fresh random UUID on each call, so repeated logins for the same user sign
			// different strings.
			request.nonce = UUID.randomUUID().toString();
			request.from = "Shitang";
			request.testdomain = 0;
			// Must come after apiuser and nonce are set, because getParams reads them; apiuser u1
			// and nonce n1 sign u1n1.
			request.Md5Key = getMd5Key(request.getParams());
			callService(request);
		}
		else {
			UIUtil.doToast("登录连接超时，请重新登录");
		}

	}

	public List<LoginNewVO> getTokenResult() {
		LoginNewResult response = this.getResult();
		Log.d("logininfo", GsonUtil.ser(response));
		// A null response, a null list and an empty list all give null, so a returned list always
		// has at least one entry.
		if (response != null && response.Result != null
				&& response.Result.size() > 0) {
			return response.Result;
		}
		return null;
	}

}
