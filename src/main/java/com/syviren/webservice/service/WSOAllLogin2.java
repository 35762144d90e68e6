/*
 * Runs the AllLogin call and yields a single LoginUserNew. reqData fills the inner
 * LoginNew2Request, signs its getParams string with getMd5Key and passes it to callService; the
 * base class drives the call through getMethod and getParser, whose parse defers to
 * WSOResponseParser. getTokenResult then takes the first entry of the list held by getResult.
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
 * 新的账号验证模式,验证后得到一个LoginUserNew实例
 * 
 */
public class WSOAllLogin2 extends WSOBase<WSOAllLogin2.AllLogin2Response> {
	
	private WSMethod method = new WSMethod("http://tempuri.org/",
			"AllLogin");
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<AllLogin2Response> getParser() {
		return parser;
	}

	private SimpleWebService.IParser<AllLogin2Response> parser = new SimpleWebService.IParser<AllLogin2Response>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(AllLogin2Response result) {
			return WSOResponseParser.parse(result);
		}
	};

	public void reqData(String mobile, String password , String  domain) {
		// Both mobile and password must be non-empty, with null counting as empty; otherwise a
		// login-timeout toast is shown and nothing is sent.
		if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(password)) {
			LoginNew2Request request = new LoginNew2Request();
			request.mobile = mobile;
			request.nonce = UUID.randomUUID().toString();
			request.from = "Shitang";
			request.domain =domain;
			// Set after mobile, domain and nonce because getParams reads all three; a null domain
			// is concatenated as the text null.
			request.Md5Key = getMd5Key(request.getParams());
			callService(request);
		}
		else {
			UIUtil.doToast("登录连接超时，请重新登录");
		}

	}

	public LoginUserNew getTokenResult() {
		AllLogin2Response response = this.getResult();
		Log.d("logininfo", GsonUtil.ser(response));
		if (response != null) {
			List<LoginUserNew> list = response.Result;
			// Only the first entry is returned and any further entries are dropped; an absent or
			// empty list gives null.
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		}
		return null;
	}
	
	/**实体类**/
	class AllLogin2Response extends WSOResponse<LoginUserNew> {
	    private static final long serialVersionUID = 4014656977827225041L;
	}
	
	class LoginNew2Request extends WSORequest {
	    public String mobile;
	    public String nonce;
	    public String from;
	    public String domain;
	    @Override
	    protected String getParams() {
	        // Signing order is mobile, domain, nonce with no separators: mobile m1, domain d1 and
	        // nonce n1 sign m1d1n1.
	        return mobile+domain + nonce;
	    }
	}

}
