package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetAllRestaurantTable
 * @Description: 查询所有台号
 */
class GetAllRestaurantTableRequest extends WSORequest {

	/**projectId，必填, 项目id*/
	public String projectId;
	/**KeyTxt, 非必填, 关键字*/
	public String keyTxt;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The projectId and keyTxt are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
