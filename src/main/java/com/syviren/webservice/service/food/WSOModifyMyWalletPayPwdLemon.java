/*
 * Sends a wallet pay-password change to the remote ModifyMyWalletPayPwd operation and returns the
 * first GetFoodResponse of the reply. The method descriptor and the status parser are created once
 * in the constructor and returned by the getMethod and getParser overrides for WSOBase. reqData
 * puts the user's token, a fresh nonce, an Md5Key, the id and both password strings into the
 * request and calls callService. getResponse unwraps what getResult() holds.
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

public class WSOModifyMyWalletPayPwdLemon extends WSOBase<ModifyMyWalletPayPwdResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<ModifyMyWalletPayPwdResponse> parser;

	public WSOModifyMyWalletPayPwdLemon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "ModifyMyWalletPayPwd");
		this.parser = new SimpleWebService.IParser<ModifyMyWalletPayPwdResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(ModifyMyWalletPayPwdResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyMyWalletPayPwdResponse> getParser() {
		return this.parser;
	}
	/**
	 * oldpwd and pwd are placed into the request unchanged, with no checks on length, emptiness or
	 * null here.
	 */
	public void reqData(int id, String oldpwd, String pwd) {
		
		ModifyMyWalletPayPwdRequest request = new ModifyMyWalletPayPwdRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.oldpwd = oldpwd;
		request.pwd = pwd;
		this.callService(request);
	}
	public GetFoodResponse getResponse() {
		ModifyMyWalletPayPwdResponse res = getResult();
		// Returns null when the reply, its Result list, or the list's first slot is absent. With
		// entries present, element 0 is returned.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
