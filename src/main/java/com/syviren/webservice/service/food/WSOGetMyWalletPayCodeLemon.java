/*
 * Requests the merchant wallet's payment QR code for an integer id through the GetMyWalletPayCode
 * web service operation. reqData signs the request with the token, a nonce and an Md5Key, adds the
 * id and passes it to WSOBase's callService. WSOBase takes the operation and the status parser
 * from getMethod and getParser. getResponse returns the first GetFoodResponse of the stored
 * result, or null.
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
* @Description: 获取商家钱包的收款二维码 		WSOGetMyWalletPayCodeLemon
*/
public class WSOGetMyWalletPayCodeLemon extends WSOBase<GetMyWalletPayCodeResponse> {

	/**
	 * The operation name is GetMyWalletPayCode, without the Lemon suffix of the class.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/", 
			"GetMyWalletPayCode");
	
	/**
	 * Status comes from the shared WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMyWalletPayCodeResponse> parser = new SimpleWebService.IParser<GetMyWalletPayCodeResponse>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMyWalletPayCodeResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetMyWalletPayCodeResponse> getParser() {
		return parser;
	}
	
	/**
	 * 刷新数据
	 */
	public void reqData(int id){
		GetMyWalletPayCodeRequest req = new GetMyWalletPayCodeRequest();
		req.token = SystemEnv.getUser().getToken();
		req.nonce = UUID.randomUUID().toString();
		// getMd5Key sees the parameters after token and nonce are set.
		req.Md5Key = getMd5Key(req.getParams());
		req.id = id;
		callService(req);
	}
	
	public GetFoodResponse getResponse(){
		// A null result, a null Result list or an empty list gives null; otherwise the first
		// element.
		GetMyWalletPayCodeResponse response = getResult();
		if(response != null){
			List<GetFoodResponse> list = response.Result;
			if(list != null && list.size()>0){
				return list.get(0);
			}
		}
		return null;
	}

}
