/*
 * Sends a delete request for one takeout address, picked by a string id, to the DelTakeoutAddress
 * web service operation and reads back the reply. WSOBase drives the call: it takes the operation
 * from getMethod and the status parser from getParser, and reqData hands it the built request
 * through callService. getResponse then takes the first GetFoodResponse out of whatever getResult
 * holds.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
* @Description:  删除外卖地址信息 WSODelTakeoutAddressLemon
*/
public class WSODelTakeoutAddressLemon extends WSOBase<DelTakeoutAddressResponse> {
	
	private WSMethod method = new WSMethod("http://tempuri.org/", 
			"DelTakeoutAddress");

	/**
	 * Adapter with no state of its own that passes every response to the shared WSOResponseParser,
	 * so the item status is judged the same way as in the sibling services.
	 */
	private SimpleWebService.IParser<DelTakeoutAddressResponse> parser = new SimpleWebService.IParser<DelTakeoutAddressResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DelTakeoutAddressResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<DelTakeoutAddressResponse> getParser() {
		return parser;
	}
	
	/**
	 * 请求删除外卖地址
	 * @param id
	 */
	public void reqData(String id){
		DelTakeoutAddressRequest req = new DelTakeoutAddressRequest();
		// The token is read from the current user in SystemEnv on each call, and getUser() is
		// dereferenced directly, so a missing user ends in a NullPointerException here.
		req.token = SystemEnv.getUser().getToken();
		// A fresh random UUID per call gives each request its own nonce.
		req.nonce = UUID.randomUUID().toString();
		// getMd5Key is given getParams() as it stands at this step, with token and nonce already
		// assigned.
		req.Md5Key = getMd5Key(req.getParams());
		req.id = id;
		callService(req);
	}
	
	public GetFoodResponse getResponse(){
		// Null comes back when there is no result, when Result is null or when it is empty;
		// otherwise only element 0 is returned, so a two-item list yields its first item.
		DelTakeoutAddressResponse response = getResult();
		if(response != null){
			List<GetFoodResponse> list = response.Result;
			if(list != null && list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}

}
