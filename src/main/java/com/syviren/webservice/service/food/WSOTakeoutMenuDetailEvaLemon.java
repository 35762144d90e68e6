/*
 * Calls the TakeoutMenuDetailEva web service with an id, an integer total, text content and a list
 * of picture strings, and returns the first result. reqData signs the request and passes it to
 * callService, which uses getMethod and getParser. getResponse unwraps the result.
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

public class WSOTakeoutMenuDetailEvaLemon extends WSOBase<TakeoutMenuDetailEvaResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "TakeoutMenuDetailEva");
	private SimpleWebService.IParser<TakeoutMenuDetailEvaResponse> parser = new SimpleWebService.IParser<TakeoutMenuDetailEvaResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(TakeoutMenuDetailEvaResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<TakeoutMenuDetailEvaResponse> getParser() {
		return parser;
	}
	
	/**
	 * picList is stored by reference, not copied, so changes the caller makes to the list before
	 * the call runs are seen by the request.
	 */
	public void reqData(int id, int total, String content, List<String> picList) {
		TakeoutMenuDetailEvaRequest request = new TakeoutMenuDetailEvaRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key comes from getParams() once token and nonce exist; id, total, content and
		// picList are assigned after it.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		request.total = total;
		request.content = content;
		request.picList = picList;
		callService(request);
	}
	
	/**
	 * Returns null if there is no response or if Result is null or empty; otherwise it returns
	 * only element 0.
	 */
	public GetFoodResponse getResponse() {
		TakeoutMenuDetailEvaResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetFoodResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}

}
