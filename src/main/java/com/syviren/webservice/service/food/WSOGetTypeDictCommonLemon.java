/*
 * Calls the same remote method name as WSOGetTypeDictCommon, GetTypeDictCommon, but reads the
 * reply as GetTypeDictCommonLemonResponse and hands back a GetFoodResponse instead of a
 * GetResponse. The constructor creates the method descriptor and the parser once, and the
 * overrides give WSOBase those instances. reqData fills token, nonce, Md5Key, id, typeId and
 * typeLevel and calls callService. getResponse unwraps the first result.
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

public class WSOGetTypeDictCommonLemon extends WSOBase<GetTypeDictCommonLemonResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<GetTypeDictCommonLemonResponse> parser;

	public WSOGetTypeDictCommonLemon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "GetTypeDictCommon");
		this.parser = new SimpleWebService.IParser<GetTypeDictCommonLemonResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetTypeDictCommonLemonResponse t) {
				// Status detection is left entirely to WSOResponseParser.parse.
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<GetTypeDictCommonLemonResponse> getParser() {
		return this.parser;
	}
	/**
	 * The arguments match WSOGetTypeDictCommon.reqData exactly. Only the request type differs:
	 * GetTypeDictCommonLemonRequest.
	 */
	public void reqData(int id, int typeId, String typeLevel) {
		
		GetTypeDictCommonLemonRequest request = new GetTypeDictCommonLemonRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.typeId = typeId;
		request.typeLevel = typeLevel;
		this.callService(request);
	}
	public GetFoodResponse getResponse() {
		GetTypeDictCommonLemonResponse res = getResult();
		// Returns null unless Result has at least one element. With entries present, only the
		// first one is handed back.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
