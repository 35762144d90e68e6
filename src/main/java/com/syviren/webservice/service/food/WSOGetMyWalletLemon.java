/*
 * Fetches the current project's wallet information through the GetMyWallet web service operation.
 * reqData takes no arguments: it signs the request with the session token, a nonce and an Md5Key,
 * adds the project id from SystemEnv and passes it to WSOBase's callService. getResponse returns
 * the first GetFoodResponse of the stored result, or null when there is none.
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

/**
 * 获取我的钱包信息  WSOGetMyWalletLemon
 */
public class WSOGetMyWalletLemon extends WSOBase<GetMyWalletLemonResponse> {
	
	/**
	 * The operation name is GetMyWallet, without the Lemon suffix of the class.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetMyWallet");

	/**
	 * Delegates status parsing to WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMyWalletLemonResponse> parser = new SimpleWebService.IParser<GetMyWalletLemonResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMyWalletLemonResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetMyWalletLemonResponse> getParser() {

		return parser;

	}
	
	/**
	 * 刷新数据
	 */
	public void reqData() {

		GetMyWalletLemonRequest req = new GetMyWalletLemonRequest();

		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// The key is computed from the parameters set up to this point, token and nonce.
		req.Md5Key = getMd5Key(req.getParams());
		
		// The project id is the only field beyond the signing values, and it depends on
		// SystemEnv.getPrj() returning a project.
		req.projectId = SystemEnv.getPrj().getProjectid();

		callService(req);

	}

	public GetFoodResponse getResponse() {

		// Null if the result or its Result list is missing or empty; otherwise the first item.
		GetMyWalletLemonResponse response = getResult();

		if (response != null) {

			List<GetFoodResponse> list = response.Result;

			if (list != null && list.size() > 0) {

				return list.get(0);

			}

		}

		return null;

	}

}
