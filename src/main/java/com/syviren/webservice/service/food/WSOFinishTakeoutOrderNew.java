/*
 * Marks a takeout order, given by integer id, as delivered by the merchant through the
 * FinishTakeoutOrderNew web service operation. reqData builds the request with the session token,
 * a nonce and an Md5Key, then adds the order id and the current staff member's name, and passes it
 * to WSOBase's callService. WSOBase takes the operation and status parser from getMethod and
 * getParser. getResponse reads the first GetResponse of the stored result.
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
* @Description:  商家完成配送外卖订单
*/
public class WSOFinishTakeoutOrderNew extends WSOBase<FinishTakeoutOrderNewResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", 
			"FinishTakeoutOrderNew");

	/**
	 * Status is decided by the shared WSOResponseParser, the same as for the other services here.
	 */
	private SimpleWebService.IParser<FinishTakeoutOrderNewResponse> parser = new SimpleWebService.IParser<FinishTakeoutOrderNewResponse>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(FinishTakeoutOrderNewResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<FinishTakeoutOrderNewResponse> getParser() {
		return parser;
	}
	
	/**
	 * 提交完成配送
	 */
	public void reqData(int id){
		FinishTakeoutOrderNewRequest req = new FinishTakeoutOrderNewRequest();
		req.token = SystemEnv.getUser().getToken();
		req.nonce = UUID.randomUUID().toString();
		// The key is computed by WSOBase.getMd5Key from getParams() after token and nonce are
		// assigned.
		req.Md5Key = getMd5Key(req.getParams());
		req.id = id;
		// The staff name is read from the signed-in user in SystemEnv when the request is sent, so
		// the completion carries whoever is signed in at that moment.
		req.staffname=SystemEnv.getUser().getStaff_name();
		callService(req);
	}
	
	public GetResponse  getResponse(){
		// Null when there is no result or when the Result list is null or empty; else the first
		// entry.
		FinishTakeoutOrderNewResponse response = getResult();
		if(response != null){
			List<GetResponse> list = response.Result;
			if(list != null && list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}

}
