/*
 * Calls the remote ModifyRestaurantType operation with an id and a typeLevel and returns the first
 * GetResponse of the reply. The constructor fixes the method descriptor and a parser that reports
 * status through WSOResponseParser, and the getMethod and getParser overrides hand those instances
 * to WSOBase. reqData adds the user's token, a random nonce and an Md5Key to the request, sets the
 * two arguments and calls callService. getResponse unwraps getResult().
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

public class WSOModifyRestaurantType extends WSOBase<ModifyRestaurantTypeResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<ModifyRestaurantTypeResponse> parser;

	public WSOModifyRestaurantType() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "ModifyRestaurantType");
		this.parser = new SimpleWebService.IParser<ModifyRestaurantTypeResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(ModifyRestaurantTypeResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyRestaurantTypeResponse> getParser() {
		return this.parser;
	}
	/**
	 * Only two caller values go into the request. typeLevel is a String and is stored as given.
	 */
	public void reqData(int id, String typeLevel) {
		
		ModifyRestaurantTypeRequest request = new ModifyRestaurantTypeRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.typeLevel = typeLevel;
		this.callService(request);
	}
	public GetResponse getResponse() {
		ModifyRestaurantTypeResponse res = getResult();
		// The size check keeps get(0) from running on an empty list. Empty or missing results give
		// null.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
