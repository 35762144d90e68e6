/*
 * Sends a filtered query to the remote GetTakeoutOrderOfRestaurant operation and returns the first
 * GetResponse of the reply. The method descriptor and the status parser are created once in the
 * constructor and returned unchanged by the getMethod and getParser overrides for WSOBase to use.
 * reqData builds the request with the user's token, a random nonce and an Md5Key, then the ten
 * caller arguments, and passes it to callService. getResponse unwraps what getResult() holds
 * afterwards.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOGetTakeoutOrderOfRestaurant extends WSOBase<GetTakeoutOrderOfRestaurantResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<GetTakeoutOrderOfRestaurantResponse> parser;

	public WSOGetTakeoutOrderOfRestaurant() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "GetTakeoutOrderOfRestaurant");
		this.parser = new SimpleWebService.IParser<GetTakeoutOrderOfRestaurantResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetTakeoutOrderOfRestaurantResponse t) {
				// Reply status comes only from WSOResponseParser.parse; this class adds no checks
				// of its own.
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<GetTakeoutOrderOfRestaurantResponse> getParser() {
		return this.parser;
	}
	/**
	 * Each argument is copied unchanged into the field of the same name, and none is checked here.
	 * Null strings, or negative start and limit values, go into the request exactly as given.
	 */
	public void reqData(int id, String order_state, int date_type, String startDate, String endDate, int start, int limit, String keyTxt, String typeId, String typeLevel) {
		
		GetTakeoutOrderOfRestaurantRequest request = new GetTakeoutOrderOfRestaurantRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.date_type = date_type;
		request.startDate = startDate;
		request.endDate = endDate;
		request.start = start;
		request.limit = limit;
		request.keyTxt = keyTxt;
		request.order_state = order_state;
		request.typeId = typeId;
		request.typeLevel = typeLevel;
		this.callService(request);
	}
	public GetResponse getResponse() {
		GetTakeoutOrderOfRestaurantResponse res = getResult();
		// Yields null for a missing reply, a null Result list or an empty one, and otherwise
		// always yields element 0.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
