/*
 * Carries a menu id with token and nonce for GetOneTakeoutMenuDetailNew. The id is left out of
 * getParams.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetOneTakeoutMenuDetailNew
 * @Description: 得到对应详情
 */
class GetOneTakeoutMenuDetailNewRequest extends WSORequest {

	/**菜单id*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	@Override
	protected String getParams() {
		return token + nonce;
	}
}
