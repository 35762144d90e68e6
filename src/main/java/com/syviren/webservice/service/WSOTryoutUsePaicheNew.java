/*
 * Sends a trial application to the UserRegisterPaiche method and reads back the TryOutInfo list
 * from the first result item. reqData fills the request, signs it with getMd5Key over getParams
 * and passes it to callService from WSOBase. getResponse then reads whatever getResult holds.
 */
package com.syviren.webservice.service;

import com.syviren.entity.TryOutInfo;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * @Title TryoutUsePaicheNew
 * @Description: 提交试用申请
 */
public class WSOTryoutUsePaicheNew extends WSOBase<TryoutUsePaicheNewResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "UserRegisterPaiche");

	private SimpleWebService.IParser<TryoutUsePaicheNewResponse> parser = new SimpleWebService.IParser<TryoutUsePaicheNewResponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(TryoutUsePaicheNewResponse result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<TryoutUsePaicheNewResponse> getParser() {
		return parser;
	}

	public void reqData(String custid, String companyname, String username, String mobile) {
		TryoutUsePaicheNewRequest req = new TryoutUsePaicheNewRequest();
		// Each call gets a fresh random UUID as its nonce.
		req.nonce = UUID.randomUUID().toString();
		req.from = "Shitang";
		req.domainname = "inhe8shitang";
		req.companyname = companyname;
		req.username = username;
		req.custid = custid;
		req.mobile = mobile;
		req.msg = "试用申请";
		
		// Md5Key is taken only after every other field is set, so whatever getParams reads is
		// already filled in.
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}
	
	public List<TryOutInfo> getResponse() {
		TryoutUsePaicheNewResponse res = getResult();
		List< TryoutUseResponse > list = null;
		// Returns null when there is no result, the Result list is null, or the list is empty.
		// Otherwise only the first item's getDt is used.
		if (res != null && (list = res.Result) != null && list.size() > 0) {
			return list.get(0).getDt();
		}
		return null;
	}
}
