/*
 * Calls the SureTakeoutOrder web service with one id and returns the first result. reqData builds
 * and signs the request, then callService in WSOBase performs the call using getMethod and
 * getParser. getResponse unwraps the result.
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

public class WSOSureTakeoutOrder extends WSOBase<SureTakeoutOrderResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "SureTakeoutOrder");
	/**
	 * Delegates status mapping to WSOResponseParser.parse, so success and failure are decided
	 * there.
	 */
	private SimpleWebService.IParser<SureTakeoutOrderResponse> parser = new SimpleWebService.IParser<SureTakeoutOrderResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SureTakeoutOrderResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SureTakeoutOrderResponse> getParser() {
		return parser;
	}
	
	public void reqData(int id) {
		SureTakeoutOrderRequest request = new SureTakeoutOrderRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// Order of steps: token and nonce are set, the key is taken from getParams(), and then id
		// is assigned.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		callService(request);
	}
	
	/**
	 * A missing response, a null list or an empty list all give null; otherwise the first element
	 * is returned.
	 */
	public GetResponse getResponse() {
		SureTakeoutOrderResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}
}
