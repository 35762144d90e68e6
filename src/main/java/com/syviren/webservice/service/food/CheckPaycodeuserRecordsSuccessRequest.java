package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title CheckPaycodeuserRecordsSuccess
 * @Description: 检查付款码记录是否成功
 */
class CheckPaycodeuserRecordsSuccessRequest extends WSORequest {

	/**id , 必填, 消费者id*/
	public int id;

	/**keytxt, 必填, 本机随机数*/
	public String keytxt;
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The id and keytxt are sent but not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
