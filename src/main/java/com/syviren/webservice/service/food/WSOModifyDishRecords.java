/*
 * Submits an edited dish record to the remote ModifyDishRecords operation and returns the first
 * GetResponse of the reply. The constructor builds the method descriptor and a parser that
 * delegates status to WSOResponseParser. The getMethod and getParser overrides return those
 * instances to WSOBase. reqData fills the user's token, a random nonce and an Md5Key, adds the
 * taste, type, keyword, picture-list and dish arguments, and calls callService. getResponse
 * unwraps getResult().
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.entity.food.SubmitFoodDish;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

public class WSOModifyDishRecords extends WSOBase<ModifyDishRecordsResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<ModifyDishRecordsResponse> parser;

	public WSOModifyDishRecords() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "ModifyDishRecords");
		this.parser = new SimpleWebService.IParser<ModifyDishRecordsResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(ModifyDishRecordsResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyDishRecordsResponse> getParser() {
		return this.parser;
	}
	/**
	 * The arguments match WSOSaveDishRecords.reqData, so a caller can build one set of values for
	 * either call.
	 */
	public void reqData(String dishTastes, String dishTastesName, String dishTypes, String dishTypesName, String keyTxt, List<String> picList, SubmitFoodDish dataBase) {
		
		ModifyDishRecordsRequest request = new ModifyDishRecordsRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.dishTastes = dishTastes;
		request.dishTastesName = dishTastesName;
		request.dishTypes = dishTypes;
		request.dishTypesName = dishTypesName;
		request.keyTxt = keyTxt;
		// picList and the SubmitFoodDish are assigned by reference, not copied. The request
		// therefore shares these objects with the caller.
		request.picList = picList;
		request.DataBase = dataBase;
		this.callService(request);
	}
	public GetResponse getResponse() {
		ModifyDishRecordsResponse res = getResult();
		// A null reply, a null Result or an empty Result all lead to a null return. Otherwise the
		// method returns element 0.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
