/*
 * Calls the SaveTypeDictCommon web service to save a type dictionary entry made of id, typeId,
 * typeLevel and name, then exposes the first result. reqData signs the request and hands it to
 * callService, which uses the method and parser from the overrides below. getResponse then unwraps
 * the result list.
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

public class WSOSaveTypeDictCommon extends WSOBase<SaveTypeDictCommonResponse> {

	/**
	 * Every getMethod call returns this single WSMethod, built from the tempuri.org namespace and
	 * the operation name.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/", "SaveTypeDictCommon");
	private SimpleWebService.IParser<SaveTypeDictCommonResponse> parser = new SimpleWebService.IParser<SaveTypeDictCommonResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SaveTypeDictCommonResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SaveTypeDictCommonResponse> getParser() {
		return parser;
	}
	
	public void reqData(int id, int typeId, String typeLevel, String name) {
		SaveTypeDictCommonRequest request = new SaveTypeDictCommonRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is computed from getParams() while only token and nonce have been set; the four
		// entry fields are assigned after it.
		request.Md5Key = getMd5Key(request.getParams());
		request.id = id;
		request.typeId = typeId;
		request.typeLevel = typeLevel;
		request.name = name;
		callService(request);
	}
	
	/**
	 * Falls back to null when there is no response or when its Result list is null or empty, so
	 * callers must null-check.
	 */
	public GetResponse getResponse() {
		SaveTypeDictCommonResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}
}
