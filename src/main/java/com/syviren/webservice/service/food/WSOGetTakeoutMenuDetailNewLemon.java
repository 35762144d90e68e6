/*
 * Calls the remote GetTakeoutMenuDetailNew operation for one menu and exposes the first record of
 * its reply as a GetFoodResponse. The constructor builds the method descriptor and the parser
 * once, and the getMethod and getParser overrides return those same instances to WSOBase. reqData
 * fills a request with the user's token, a fresh nonce, an Md5Key from getMd5Key and the menu
 * arguments, then hands it to callService. getResponse reads getResult() and unwraps it.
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

public class WSOGetTakeoutMenuDetailNewLemon extends WSOBase<GetTakeoutMenuDetailNewResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<GetTakeoutMenuDetailNewResponse> parser;

	public WSOGetTakeoutMenuDetailNewLemon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "GetTakeoutMenuDetailNew");
		// The parser maps no fields itself; it only turns the typed reply into a WSResult item
		// status through WSOResponseParser.parse.
		this.parser = new SimpleWebService.IParser<GetTakeoutMenuDetailNewResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetTakeoutMenuDetailNewResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<GetTakeoutMenuDetailNewResponse> getParser() {
		return this.parser;
	}
	public void reqData(int id, int menuType ,String typeId) {
		
		GetTakeoutMenuDetailNewRequest request = new GetTakeoutMenuDetailNewRequest();
		request.token = SystemEnv.getUser().getToken();
		// A new random UUID on each call gives every request its own nonce, even when the
		// arguments repeat.
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.menuType = menuType;
		request.typeId = typeId;
		this.callService(request);
	}
	public GetFoodResponse getResponse() {
		GetTakeoutMenuDetailNewResponse res = getResult();
		// Returns null when there is no result, when Result is null, or when Result is empty. With
		// three entries, only index 0 is returned.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
