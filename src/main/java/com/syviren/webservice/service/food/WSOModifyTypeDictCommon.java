/*
 * Edits a type dictionary entry through the remote ModifyTypeDictCommon operation and returns the
 * first GetResponse of the reply. The constructor creates the method descriptor and a parser that
 * delegates status to WSOResponseParser, and the getMethod and getParser overrides expose them to
 * WSOBase. reqData sets the user's token, a random nonce and an Md5Key, then id, typeId, typeLevel
 * and name, and passes the request to callService. getResponse unwraps getResult().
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

public class WSOModifyTypeDictCommon extends WSOBase<ModifyTypeDictCommonResponse> {

	private WSMethod method;
	private SimpleWebService.IParser<ModifyTypeDictCommonResponse> parser;

	public WSOModifyTypeDictCommon() {
		super();
		this.method = new WSMethod("http://tempuri.org/", "ModifyTypeDictCommon");
		this.parser = new SimpleWebService.IParser<ModifyTypeDictCommonResponse>() {

			@Override
			public WSResult.WSResultItem.ItemStatus parse(ModifyTypeDictCommonResponse t) {
				return WSOResponseParser.parse(t);
			}
		};
	}
	
	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<ModifyTypeDictCommonResponse> getParser() {
		return this.parser;
	}
	/**
	 * The arguments extend WSOGetTypeDictCommon.reqData with a name, and each is stored unchanged.
	 */
	public void reqData(int id, int typeId, String typeLevel, String name) {
		
		ModifyTypeDictCommonRequest request = new ModifyTypeDictCommonRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		request.Md5Key = this.getMd5Key(request.getParams());
		
		request.id = id;
		request.typeId = typeId;
		request.typeLevel = typeLevel;
		request.name = name;
		this.callService(request);
	}
	public GetResponse getResponse() {
		ModifyTypeDictCommonResponse res = getResult();
		// Null comes back for a missing reply, a null Result or an empty one. If two entries
		// arrive, only the first is returned.
		if (res != null && res.Result != null && res.Result.size() > 0) {
			return res.Result.get(0);
		}
		return null;
	}
}
