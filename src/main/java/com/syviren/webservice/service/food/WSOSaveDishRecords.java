/*
 * Submits a new dish record to the remote SaveDishRecords operation and returns the first
 * GetResponse of the reply. The constructor fixes the method descriptor and a parser that reports
 * status through WSOResponseParser, and the getMethod and getParser overrides return those
 * instances to WSOBase. reqData builds the request with the user's token, a fresh nonce and an
 * Md5Key, adds the dish arguments, and calls callService. getResponse unwraps getResult().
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

public class WSOSaveDishRecords extends WSOBase<SaveDishRecordsResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<SaveDishRecordsResponse> parser;

	public WSOSaveDishRecords() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "SaveDishRecords");
		this.parser = new SimpleWebService.IParser<SaveDishRecordsResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(SaveDishRecordsResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<SaveDishRecordsResponse> getParser() {
		return this.parser;
	}
	/**
	 * The arguments match WSOModifyDishRecords.reqData, but the request goes to SaveDishRecords.
	 * Only the request type and the remote method name differ.
	 */
	public void reqData(String dishTastes, String dishTastesName, String dishTypes, String dishTypesName, String keyTxt, List<String> picList, SubmitFoodDish dataBase) {
		
		SaveDishRecordsRequest request = new SaveDishRecordsRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.dishTastes = dishTastes;
		request.dishTastesName = dishTastesName;
		request.dishTypes = dishTypes;
		request.dishTypesName = dishTypesName;
		request.keyTxt = keyTxt;
		// The picture list and the SubmitFoodDish are stored by reference, so the request and the
		// caller share these objects.
		request.picList = picList;
		request.DataBase = dataBase;
		this.callService(request);
	}
	public GetResponse getResponse() {
		SaveDishRecordsResponse res = getResult();
		// Returns null if Result is null or empty, and otherwise returns its element 0.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
