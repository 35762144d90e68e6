/*
 * Calls the CheckMyWalletPayPwd web operation to check a wallet pay password. reqData builds a
 * request from the current user's token, a fresh random UUID nonce, the current project id and the
 * given password, sets Md5Key, and passes it to callService. getResponse then unwraps the first
 * entry of getResult. The operation and the status parser reach the base class through getMethod
 * and getParser.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOCheckMyWalletPayPwdLemon extends
		WSOBase<CheckMyWalletPayPwdResponse> {
	private WSMethod method = new WSMethod("http://tempuri.org/","CheckMyWalletPayPwd");
	/**
	 * Status decoding is left to WSOResponseParser, the same as in the other service classes here.
	 */
	private SimpleWebService.IParser<CheckMyWalletPayPwdResponse> parser = new SimpleWebService.IParser<CheckMyWalletPayPwdResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(CheckMyWalletPayPwdResponse input) {
			return WSOResponseParser.parse(input);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<CheckMyWalletPayPwdResponse> getParser() {
		return parser;
	}

	/**
	 * @param pwd		密码
	 */
	public void reqData(String pwd){
		CheckMyWalletPayPwdRequest request = new CheckMyWalletPayPwdRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is computed here from getParams, so token and nonce must already be set;
		// projectid and pwd are assigned afterwards and cannot change it.
		request.Md5Key = getMd5Key(request.getParams());
		request.projectid = SystemEnv.getPrj().getProjectid();
		request.pwd = pwd;
		callService(request);
	}
	
	public GetFoodResponse getResponse(){
		CheckMyWalletPayPwdResponse data = getResult();
		// Returns null when getResult gives null, or when Result is null or empty; only the first
		// entry is returned.
		if (data != null && data.Result != null && data.Result.size() > 0){
			return data.Result.get(0);
		}
		return null;
	}
}
