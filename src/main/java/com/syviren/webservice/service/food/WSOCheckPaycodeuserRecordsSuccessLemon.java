/*
 * Calls the CheckPaycodeuserRecordsSuccess web operation for one record id and keytxt value.
 * reqData fills a request with the current user's token, a fresh random UUID nonce, and the
 * caller's id and keytxt, sets Md5Key, and sends it through callService. getResponse later unwraps
 * the first entry of getResult. getMethod and getParser supply the base class with the operation
 * name and status parser.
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

public class WSOCheckPaycodeuserRecordsSuccessLemon extends
		WSOBase<CheckPaycodeuserRecordsSuccessResponse> {
	private WSMethod method = new WSMethod("http://tempuri.org/","CheckPaycodeuserRecordsSuccess");
	/**
	 * Status decoding is left to WSOResponseParser, the same as in the other service classes here.
	 */
	private SimpleWebService.IParser<CheckPaycodeuserRecordsSuccessResponse> parser = new SimpleWebService.IParser<CheckPaycodeuserRecordsSuccessResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(CheckPaycodeuserRecordsSuccessResponse input) {
			return WSOResponseParser.parse(input);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<CheckPaycodeuserRecordsSuccessResponse> getParser() {
		return parser;
	}

	public void reqData(int id, String keytxt){
		CheckPaycodeuserRecordsSuccessRequest request = new CheckPaycodeuserRecordsSuccessRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is taken from getParams now, so token and nonce must be assigned before this
		// line; id and keytxt, set after it, cannot change it.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		request.keytxt = keytxt;
		callService(request);
	}
	public GetFoodResponse getResponse(){
		CheckPaycodeuserRecordsSuccessResponse data = getResult();
		// Returns null when getResult gives null, or when Result is null or empty; entries after
		// the first are dropped.
		if (data != null && data.Result != null && data.Result.size() > 0){
			return data.Result.get(0);
		}
		return null;
	}
}
