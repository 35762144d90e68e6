package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title DeleteDishRecords
 * @Description: 删除一道菜
 */
class DeleteDishRecordsRequest extends WSORequest {

	/**id，必填, 菜品id*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The dish id is not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
