/*
 * Fetches the restaurant tables of the current project, filtered by a search text, through the
 * GetAllRestaurantTable web service operation. reqData signs the request with the session token, a
 * nonce and an Md5Key, adds the project id from SystemEnv and the keyword, then passes it to
 * WSOBase's callService. WSOBase uses getMethod and getParser to make the call and judge its
 * status, and getResponse returns the first GetResponse of the stored result.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
* @Description:  获取餐厅桌台  WSOGetAllRestaurantTable
*/
public class WSOGetAllRestaurantTable extends WSOBase<GetAllRestaurantTableResponse> {

	
	/**
	 * The parsed result type is GetAllRestaurantTableResponse, and getResponse depends on its Result
	 * list of GetResponse.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/", 
			"GetAllRestaurantTable");

	/**
	 * Delegates to WSOResponseParser, so the item status is derived the same way as for the
	 * sibling services.
	 */
	private SimpleWebService.IParser<GetAllRestaurantTableResponse> parser = new SimpleWebService.IParser<GetAllRestaurantTableResponse>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetAllRestaurantTableResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetAllRestaurantTableResponse> getParser() {
		return parser;
	}
	
	/**
	 * 刷新数据
	 */
	public void reqData(String keyTxt){
		GetAllRestaurantTableRequest req = new GetAllRestaurantTableRequest();
		req.token = SystemEnv.getUser().getToken();
		req.nonce = UUID.randomUUID().toString();
		// getMd5Key receives the parameter set as built from token and nonce at this point.
		req.Md5Key = getMd5Key(req.getParams());
		// The project id comes from SystemEnv's current project rather than from a parameter, so
		// callers cannot choose a different project through this method.
		req.projectId = SystemEnv.getPrj().getProjectid();
		// keyTxt is passed through exactly as given, whether null, empty or filled.
		req.keyTxt=keyTxt;
		callService(req);
	}
	
	public GetResponse getResponse(){
		// If getResult gives null, or Result is null or empty, null is returned; otherwise element
		// 0.
		GetAllRestaurantTableResponse response = getResult();
		if(response != null){
			List<GetResponse> list = response.Result;
			if(list != null && list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}

}
