/*
 * Creates a takeout address through the remote SaveTakeoutAddress operation and returns the first
 * GetFoodResponse of the reply. The constructor builds the method descriptor and a status parser
 * once, and the overrides hand them to WSOBase. reqData fills token, nonce and Md5Key, copies
 * name, phone, address and typeId, takes projectId from SystemEnv, and calls callService.
 * getResponse unwraps getResult().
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

public class WSOSaveTakeoutAddressLemon extends WSOBase<SaveTakeoutAddressResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<SaveTakeoutAddressResponse> parser;

	public WSOSaveTakeoutAddressLemon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "SaveTakeoutAddress");
		this.parser = new SimpleWebService.IParser<SaveTakeoutAddressResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(SaveTakeoutAddressResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<SaveTakeoutAddressResponse> getParser() {
		return this.parser;
	}
	/**
	 * Unlike WSOModifyTakeoutAddressLemon.reqData, this method takes no id and leaves the
	 * request's id field unset.
	 */
	public void reqData(String name, String phone, String address, int typeId) {
		
		SaveTakeoutAddressRequest request = new SaveTakeoutAddressRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.name = name;
		request.phone = phone;
		request.address = address;
		// The project comes from SystemEnv at call time rather than from an argument.
		request.projectId = SystemEnv.getPrj().getProjectid();
		request.typeId = typeId;
		this.callService(request);
	}
	public GetFoodResponse getResponse() {
		SaveTakeoutAddressResponse res = getResult();
		// Null means the reply, its Result, or any entry in it was missing. Otherwise the first
		// entry is returned.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
