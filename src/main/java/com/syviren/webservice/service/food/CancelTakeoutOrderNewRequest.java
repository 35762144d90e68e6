package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title CancelTakeoutOrderNew
 * @Description: 取消已付款订单，不退款
 */
class CancelTakeoutOrderNewRequest extends WSORequest {

	/**orderId : 必填, 订单编号*/
	public String id;
	/**备注,取消原因*/
	public String memo;
	/**订单状态, 必填
	 * 待处理:0
	 * 待确认:1
	 * 已分配:2
	 * 已派送:3
	 * 未处理:4
	 * 已取消:5
	 * 已完成:6*/
	public int order_state;

	/**员工姓名*/
	public String staffname;
	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * Only token and nonce are signed, in that order. The order id, state and memo are not part of
	 * the key.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
