package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title DelTypeDictCommon
 * @Description: 字典通用，根据id删除一行
 */
class DelTypeDictCommonRequest extends WSORequest {

	/**id，非必填*/
	public int id;
	/** 字典类型*/
	public int typeClass;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The id and typeClass are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
