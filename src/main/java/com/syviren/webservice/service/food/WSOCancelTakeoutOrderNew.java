/*
 * Calls the CancelTakeoutOrderNew web operation and exposes its first result. reqData fills a
 * request with the current user's token and staff name, a fresh random UUID nonce and the caller's
 * id, state and memo, sets Md5Key, and hands it to callService. getResponse reads getResult and
 * unwraps its first entry. The base class reaches the operation and the status parser through
 * getMethod and getParser.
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

/**
 * 取消外卖订单
 */
public class WSOCancelTakeoutOrderNew extends WSOBase<CancelTakeoutOrderNewResponse> {
	private WSMethod method = new WSMethod("http://tempuri.org/","CancelTakeoutOrderNew");
	/**
	 * Status decoding is left to WSOResponseParser, the same as in the other service classes here.
	 */
	private SimpleWebService.IParser<CancelTakeoutOrderNewResponse> parser = new SimpleWebService.IParser<CancelTakeoutOrderNewResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(CancelTakeoutOrderNewResponse input) {
			return WSOResponseParser.parse(input);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<CancelTakeoutOrderNewResponse> getParser() {
		return parser;
	}

	/**
	 * @param order_state   订单状态
	 * @param memo		留言
	 */
	public void reqData(String id, int order_state, String memo){
		CancelTakeoutOrderNewRequest request = new CancelTakeoutOrderNewRequest();
		request.token = (SystemEnv.getUser().getToken());
		request.nonce=(UUID.randomUUID().toString());
		// getParams is read at this point, so only token and nonce, set above, can affect Md5Key;
		// moving those two lines below this one would change the key.
		request.Md5Key = (getMd5Key(request.getParams()));
		request.id = id;
		request.staffname = SystemEnv.getUser().getStaff_name();
		request.memo = memo;
		request.order_state = order_state;
		callService(request);
	}
	
	public GetFoodResponse getResponse(){
		CancelTakeoutOrderNewResponse data = getResult();
		// Returns null when getResult gives null, or when Result is null or empty; any entries
		// after the first are ignored.
		if (data != null && data.Result != null && data.Result.size() > 0){
			return data.Result.get(0);
		}
		return null;
	}
}
