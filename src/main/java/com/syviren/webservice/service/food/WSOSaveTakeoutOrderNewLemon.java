/*
 * Calls the SaveTakeoutOrderNew web service with lists of order records and their detail rows,
 * then reads back one result. reqData builds and signs the request and passes it to callService
 * from WSOBase, which relies on getMethod and getParser defined here. After the call, getResponse
 * reads getResult and unwraps the first GetFoodResponse.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.FoodOrderInfo;
import com.syviren.entity.food.GetFoodResponse;
import com.syviren.entity.food.OrderDetail;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOSaveTakeoutOrderNewLemon extends WSOBase<SaveTakeoutOrderNewResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "SaveTakeoutOrderNew");
	/**
	 * Passes the whole response to the shared WSOResponseParser, so the item status is decided
	 * there rather than in this class.
	 */
	private SimpleWebService.IParser<SaveTakeoutOrderNewResponse> parser = new SimpleWebService.IParser<SaveTakeoutOrderNewResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SaveTakeoutOrderNewResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SaveTakeoutOrderNewResponse> getParser() {
		return parser;
	}
	
	public void reqData(List<FoodOrderInfo> orderList, List<OrderDetail> detailList) {
		SaveTakeoutOrderNewRequest request = new SaveTakeoutOrderNewRequest();
		request.token = SystemEnv.getUser().getToken();
		// A fresh random UUID is generated for every reqData call, so no two requests share a
		// nonce.
		request.nonce = UUID.randomUUID().toString();
		// Order here: token and nonce are set, the key is taken from getParams(), and only then
		// are the two lists assigned.
		request.Md5Key = getMd5Key(request.getParams());
		request.orderList = orderList;
		request.detailList = detailList;
		callService(request);
	}
	
	/**
	 * Returns null if getResult gives null, if Result is null, or if it is empty; otherwise it
	 * returns only element 0 and ignores any later items.
	 */
	public GetFoodResponse getResponse() {
		SaveTakeoutOrderNewResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetFoodResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}

}
