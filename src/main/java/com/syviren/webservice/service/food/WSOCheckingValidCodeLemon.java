/*
 * Calls the CheckingValidCode web operation to check a verification code. reqData builds a request
 * from the current user's token and a fresh random UUID nonce, appends the code to the key input,
 * sets Md5Key, and sends it through callService. getResponse unwraps the first entry of getResult.
 * getMethod and getParser give the base class the operation name and status parser.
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

public class WSOCheckingValidCodeLemon extends
		WSOBase<CheckingValidCodeResponse> {
	private WSMethod method = new WSMethod("http://tempuri.org/","CheckingValidCode");
	/**
	 * Status decoding is left to WSOResponseParser, the same as in the other service classes here.
	 */
	private SimpleWebService.IParser<CheckingValidCodeResponse> parser = new SimpleWebService.IParser<CheckingValidCodeResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(CheckingValidCodeResponse input) {
			return WSOResponseParser.parse(input);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<CheckingValidCodeResponse> getParser() {
		return parser;
	}

	/**
	 * @param validCode 验证码
	 */
	public void reqData(String validCode){
		CheckingValidCodeRequest request = new CheckingValidCodeRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// validCode reaches the request only through this key input: it is appended after whatever
		// getParams returns, and no request field is set from it.
		request.Md5Key = getMd5Key(request.getParams()+validCode);
		callService(request);
	}
	
	public GetFoodResponse getResponse(){
		CheckingValidCodeResponse data = getResult();
		// Returns null when getResult gives null, or when Result is null or empty; only the first
		// entry is returned.
		if (data != null && data.Result != null && data.Result.size() > 0){
			return data.Result.get(0);
		}
		return null;
	}
}
