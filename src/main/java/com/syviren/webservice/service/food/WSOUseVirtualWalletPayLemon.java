/*
 * Calls the UseVirtualWalletPay web service for an order number within the current project and
 * returns the first result. reqData reads the project id from SystemEnv.getPrj(), signs the
 * request and hands it to callService, which uses getMethod and getParser. getResponse reads the
 * stored result.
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

public class WSOUseVirtualWalletPayLemon extends WSOBase<UseVirtualWalletPayResponse>{

	private WSMethod method = new WSMethod("http://tempuri.org/", "UseVirtualWalletPay");
	private SimpleWebService.IParser<UseVirtualWalletPayResponse> parser = new SimpleWebService.IParser<UseVirtualWalletPayResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(UseVirtualWalletPayResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<UseVirtualWalletPayResponse> getParser() {
		return parser;
	}
	
	/**
	 * Requires both a current user, for the token, and a current project, for projectId, to be
	 * available from SystemEnv.
	 */
	public void reqData(String ordernumber) {
		UseVirtualWalletPayRequest request = new UseVirtualWalletPayRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is derived from getParams() after token and nonce are set; projectId and
		// ordernumber are set afterward.
		request.Md5Key = getMd5Key(request.getParams());
		request.projectId = SystemEnv.getPrj().getProjectid();
		request.ordernumber = ordernumber;
		callService(request);
	}
	
	/**
	 * Gives null when there is no response or when Result is null or empty; otherwise it returns
	 * the first entry.
	 */
	public GetFoodResponse getResponse() {
		UseVirtualWalletPayResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetFoodResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}
}
