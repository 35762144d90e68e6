package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetRestaurantCurrentType
 * @Description: 获取餐厅当前类别
 */
class GetRestaurantCurrentTypeRequest extends WSORequest {

	/**id*/
	public int id;
	/**菜单类型*/
	public int menuType;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The id and menuType are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
