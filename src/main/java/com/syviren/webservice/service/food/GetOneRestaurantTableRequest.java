package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetOneRestaurantTable
 * @Description: 获取一个餐厅台号信息
 */
class GetOneRestaurantTableRequest extends WSORequest {

	/**Id，非必填, 分店id*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The branch id is sent as 0 when not set.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
