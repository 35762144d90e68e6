/*
 * Queries the remote GetTypeDictCommon operation for type dictionary entries and returns the first
 * GetResponse of the reply. The constructor fixes the method descriptor and a parser that
 * delegates status to WSOResponseParser. The getMethod and getParser overrides expose those
 * instances to WSOBase. reqData assembles a token-, nonce- and Md5Key-bearing request with id,
 * typeId and typeLevel and sends it through callService. getResponse then unwraps getResult().
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.UUID;

public class WSOGetTypeDictCommon extends WSOBase<GetTypeDictCommonResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<GetTypeDictCommonResponse> parser;

	public WSOGetTypeDictCommon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "GetTypeDictCommon");
		this.parser = new SimpleWebService.IParser<GetTypeDictCommonResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetTypeDictCommonResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<GetTypeDictCommonResponse> getParser() {
		return this.parser;
	}
	/**
	 * typeId is an int here, while typeLevel stays a String. Both are stored as passed.
	 */
	public void reqData(int id, int typeId, String typeLevel) {
		
		GetTypeDictCommonRequest request = new GetTypeDictCommonRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.typeId = typeId;
		request.typeLevel = typeLevel;
		this.callService(request);
	}
	public GetResponse getResponse() {
		GetTypeDictCommonResponse res = getResult();
		// If Result is null or holds no entries, the method returns null instead of throwing.
		// Callers must therefore check the value before using it.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
