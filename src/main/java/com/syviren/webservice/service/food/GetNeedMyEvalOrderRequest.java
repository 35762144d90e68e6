package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetNeedMyEvalOrder
 * @Description: 获取待评价订单
 */
class GetNeedMyEvalOrderRequest extends WSORequest {

	/**分页：起始值(默认0)*/
	public int start;
	/**分页：获取记录条数*/
	public int limit;

	/**projectId, 非必填, 项目ID*/
	public String projectId;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The paging values and projectId are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
