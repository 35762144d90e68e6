/*
 * Saves a takeout menu through the remote SaveTakeoutMenu operation and returns the first
 * GetResponse of the reply. The constructor creates the method descriptor and a parser that
 * delegates status to WSOResponseParser. The getMethod and getParser overrides give those
 * instances to WSOBase. reqData sets the user's token, a random nonce, an Md5Key, the id, the
 * start date and the menu body, then calls callService. getResponse unwraps getResult().
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.entity.food.SubmitMenuDetail;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOSaveTakeoutMenu extends WSOBase<SaveTakeoutMenuResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<SaveTakeoutMenuResponse> parser;

	public WSOSaveTakeoutMenu() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "SaveTakeoutMenu");
		this.parser = new SimpleWebService.IParser<SaveTakeoutMenuResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(SaveTakeoutMenuResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<SaveTakeoutMenuResponse> getParser() {
		return this.parser;
	}
	/**
	 * startDate is passed as a String and is neither parsed nor checked here. The SubmitMenuDetail
	 * is stored by reference in the request's DataBase field.
	 */
	public void reqData(int id, String startDate, SubmitMenuDetail menu) {
		
		SaveTakeoutMenuRequest request = new SaveTakeoutMenuRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.startDate = startDate;
		request.DataBase = menu;
		this.callService(request);
	}
	public GetResponse getResponse() {
		SaveTakeoutMenuResponse res = getResult();
		// Returns null if the reply or its Result list is missing or empty, and otherwise returns
		// element 0.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
