/*
 * Calls the SureSendTakeoutOrder web service for a single record id and returns the first result.
 * reqData signs the request and passes it to callService, which uses the method and parser
 * supplied here. getResponse reads the stored result afterward.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOSureSendTakeoutOrder extends WSOBase<SureSendTakeoutOrderResponse> {

	/**
	 * The tempuri.org namespace and the operation name, both fixed, and shared by every call this
	 * instance makes.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/", "SureSendTakeoutOrder");
	private SimpleWebService.IParser<SureSendTakeoutOrderResponse> parser = new SimpleWebService.IParser<SureSendTakeoutOrderResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SureSendTakeoutOrderResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SureSendTakeoutOrderResponse> getParser() {
		return parser;
	}
	
	public void reqData(int id) {
		SureSendTakeoutOrderRequest request = new SureSendTakeoutOrderRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is computed from getParams() after token and nonce are set and before id is
		// assigned.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		callService(request);
	}
	
	/**
	 * Returns null when getResult is null or Result is null or empty; otherwise it returns entry 0
	 * and drops the rest.
	 */
	public GetResponse getResponse() {
		SureSendTakeoutOrderResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}
}
