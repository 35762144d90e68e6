/*
 * Calls the SendValidCodeForWalletPayPwd web service for a mobile number and returns the first
 * result. Besides the mobile number, reqData adds the signed-in user's custid from SystemEnv and a
 * fixed from value, then passes the request to callService, which uses getMethod and getParser.
 * getResponse unwraps the stored result.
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

public class WSOSendValidCodeForWalletPayPwdLemon extends WSOBase<SendValidCodeForWalletPayPwdResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "SendValidCodeForWalletPayPwd");
	private SimpleWebService.IParser<SendValidCodeForWalletPayPwdResponse> parser = new SimpleWebService.IParser<SendValidCodeForWalletPayPwdResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SendValidCodeForWalletPayPwdResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SendValidCodeForWalletPayPwdResponse> getParser() {
		return parser;
	}
	
	/**
	 * SystemEnv.getUser() is read twice, once for the token and once for custid, so a user must be
	 * set before this runs.
	 */
	public void reqData(String mobile) {
		SendValidCodeForWalletPayPwdRequest request = new SendValidCodeForWalletPayPwdRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key comes from getParams() once token and nonce exist; custid, mobile and from are
		// assigned afterward.
		request.Md5Key = getMd5Key(request.getParams());
		request.custid = SystemEnv.getUser().getCustid();
		request.mobile = mobile;
		// A constant literal that is sent with every call from this class.
		request.from = "Shitang";
		callService(request);
	}
	
	/**
	 * Returns null when the result is missing or its list is null or empty; otherwise it returns
	 * element 0.
	 */
	public GetFoodResponse getResponse() {
		SendValidCodeForWalletPayPwdResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetFoodResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}
}
