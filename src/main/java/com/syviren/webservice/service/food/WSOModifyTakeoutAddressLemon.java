/*
 * Updates a takeout address through the remote ModifyTakeoutAddress operation and returns the
 * first GetFoodResponse of the reply. The constructor builds the method descriptor and a status
 * parser once, and the overrides return them to WSOBase. reqData fills token, nonce and Md5Key,
 * copies the caller's id, name, phone, address and typeId, adds the project id from SystemEnv, and
 * calls callService. getResponse unwraps getResult().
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

public class WSOModifyTakeoutAddressLemon extends WSOBase<ModifyTakeoutAddressResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<ModifyTakeoutAddressResponse> parser;

	public WSOModifyTakeoutAddressLemon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "ModifyTakeoutAddress");
		this.parser = new SimpleWebService.IParser<ModifyTakeoutAddressResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(ModifyTakeoutAddressResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyTakeoutAddressResponse> getParser() {
		return this.parser;
	}
	/**
	 * The id is a String here, unlike the int ids of the other food calls.
	 */
	public void reqData(String id, String name, String phone, String address, int typeId) {
		
		ModifyTakeoutAddressRequest request = new ModifyTakeoutAddressRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.name = name;
		request.address = address;
		request.phone = phone;
		// projectId is not a parameter. It is read from the current project in SystemEnv on each
		// call, so the request follows whichever project SystemEnv holds at that moment.
		request.projectId = SystemEnv.getPrj().getProjectid();
		request.typeId = typeId;
		this.callService(request);
	}
	public GetFoodResponse getResponse() {
		ModifyTakeoutAddressResponse res = getResult();
		// Gives null for an absent or empty Result, and otherwise gives the first entry only.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
