/*
 * Calls the SetMyWalletPayPwd web service with an id, a password and keytxt, and returns the first
 * result. reqData also reads the current project id from SystemEnv.getPrj(), signs the request and
 * hands it to callService, which relies on getMethod and getParser. getResponse unwraps the
 * result.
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

public class WSOSetMyWalletPayPwdLemon extends WSOBase<SetMyWalletPayPwdResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "SetMyWalletPayPwd");
	private SimpleWebService.IParser<SetMyWalletPayPwdResponse> parser = new SimpleWebService.IParser<SetMyWalletPayPwdResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SetMyWalletPayPwdResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SetMyWalletPayPwdResponse> getParser() {
		return parser;
	}
	
	/**
	 * Needs both SystemEnv.getUser() and SystemEnv.getPrj() to be available, because the token and
	 * the projectid are read from them.
	 */
	public void reqData(int id, String pwd, String keytxt) {
		SetMyWalletPayPwdRequest request = new SetMyWalletPayPwdRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is taken from getParams() after token and nonce are set; id, projectid, pwd and
		// keytxt are set later.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		request.projectid = SystemEnv.getPrj().getProjectid();
		request.pwd = pwd;
		request.keytxt = keytxt;
		callService(request);
	}
	
	/**
	 * Null for no response, a null Result or an empty Result; otherwise only the first item is
	 * returned.
	 */
	public GetFoodResponse getResponse() {
		SetMyWalletPayPwdResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetFoodResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}

}
