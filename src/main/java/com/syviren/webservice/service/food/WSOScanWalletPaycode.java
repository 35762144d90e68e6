/*
 * Calls the ScanWalletPaycode web service, sending keyTxt, an amount and a memo, and returns the
 * first result. reqData signs the request and passes it to callService, which uses getMethod and
 * getParser. getResponse reads the stored result afterward.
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

public class WSOScanWalletPaycode extends WSOBase<ScanWalletPaycodeResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "ScanWalletPaycode");
	/**
	 * The status for each response comes entirely from WSOResponseParser.parse.
	 */
	private SimpleWebService.IParser<ScanWalletPaycodeResponse> parser = new SimpleWebService.IParser<ScanWalletPaycodeResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ScanWalletPaycodeResponse clsResponse) {
			return WSOResponseParser.parse(clsResponse);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ScanWalletPaycodeResponse> getParser() {
		return parser;
	}
	
	/**
	 * The amount arrives as a String and is copied to the request unchanged, with no parsing or
	 * range check here.
	 */
	public void reqData(String keyTxt, String total, String memo) {
		ScanWalletPaycodeRequest request = new ScanWalletPaycodeRequest();
		request.token = SystemEnv.getUser().getToken();
		request.nonce = UUID.randomUUID().toString();
		// The key is derived from getParams() after token and nonce are set, before keyTxt, total
		// and memo are filled in.
		request.Md5Key = getMd5Key(request.getParams());
		request.keyTxt = keyTxt;
		request.total = total;
		request.memo = memo;
		callService(request);
	}
	
	/**
	 * Gives null for a missing response or for a null or empty Result; otherwise it returns the
	 * first entry only.
	 */
	public GetResponse getResponse() {
		ScanWalletPaycodeResponse clsResponse = getResult();
		if (clsResponse != null) {
			List<GetResponse> result = clsResponse.Result;
			if (result != null && result.size() > 0) {
				return result.get(0);
			}
		}
		return null;
	}

}
