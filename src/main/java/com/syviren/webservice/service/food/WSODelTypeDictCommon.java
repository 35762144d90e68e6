/*
 * Deletes one type entry, given by an integer id and a typeClass, through the DelTypeDictCommon
 * web service operation. reqData fills a DelTypeDictCommonRequest with the session token, a nonce
 * and an Md5Key, adds the two values and passes it to WSOBase's callService. WSOBase uses
 * getMethod and getParser to address the call and judge its status. getResponse later reads the
 * first GetResponse of the stored result.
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
* @Description:  删除类型-- WSODelTypeDictCommon
*/
public class WSODelTypeDictCommon extends WSOBase<DelTypeDictCommonResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", 
			"DelTypeDictCommon");

	/**
	 * Every response goes to WSOResponseParser, which turns it into the item status used by the
	 * base class.
	 */
	private SimpleWebService.IParser<DelTypeDictCommonResponse> parser = new SimpleWebService.IParser<DelTypeDictCommonResponse>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DelTypeDictCommonResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<DelTypeDictCommonResponse> getParser() {
		return parser;
	}
	
	/**
	 * 请求删除类型
	 */
	public void reqData(int id,int typeClass){
		DelTypeDictCommonRequest req = new DelTypeDictCommonRequest();
		req.token = SystemEnv.getUser().getToken();
		req.nonce = UUID.randomUUID().toString();
		// WSOBase.getMd5Key derives the key from the request's parameters as they stand after
		// token and nonce are assigned.
		req.Md5Key = getMd5Key(req.getParams());
		req.id = id;
		// id and typeClass are copied as given, and nothing here checks their range, so 0 or
		// negative values reach the service unchanged.
		req.typeClass=typeClass;
		callService(req);
	}
	
	public GetResponse getResponse(){
		// Returns the first GetResponse, or null if the result is null or its Result list is null
		// or empty.
		DelTypeDictCommonResponse response = getResult();
		if(response != null){
			List<GetResponse> list = response.Result;
			if(list != null && list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}

}
