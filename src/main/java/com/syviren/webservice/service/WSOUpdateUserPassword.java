/*
 * Sends an old and a new password to the UpdateUserPassword method for the current user, using
 * that user's token from SystemEnv. reqData signs the request with getMd5Key over getParams and
 * hands it to callService. The shared parser passes the reply to WSOResponseParser.
 */
package com.syviren.webservice.service;

import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

/**
 * @Title UpdateUserPassword
 * @Description: 修改员工密码
 */
public class WSOUpdateUserPassword extends WSOBase<UpdateUserPasswordResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "UpdateUserPassword");

	private SimpleWebService.IParser<UpdateUserPasswordResponse> parser = new SimpleWebService.IParser<UpdateUserPasswordResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(UpdateUserPasswordResponse result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<UpdateUserPasswordResponse> getParser() {
		return parser;
	}

	public void reqData(String oldpwd, String newpwd) {
		UpdateUserPasswordRequest req = new UpdateUserPasswordRequest();
		// Needs a logged-in user: if getUser() returns null, this line throws.
		req.token = SystemEnv.getUser().getToken();
		req.nonce = UUID.randomUUID().toString();
		// The key comes from getParams once token and nonce are set. The two passwords are
		// assigned after it.
		req.Md5Key = getMd5Key(req.getParams());
		req.oldpwd = oldpwd;
		req.newpwd = newpwd;
		callService(req);
	}
}
