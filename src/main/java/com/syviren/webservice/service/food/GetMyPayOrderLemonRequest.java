package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMyPayOrderLemon
 * @Description: 获取我的支付订单
 */
class GetMyPayOrderLemonRequest extends WSORequest {


	/**(失败已删除)状态typeId, 非必填。  1:已删除已退款交易记录，5:删除失败(已提交请求，但是并未成功的)。*/
	public String typeId;
	/**分页：起始值,非必填*/
	public int start;
	/**分页：获取记录条数,非必填*/
	public int limit;

	/**projectId, 必填, 项目ID*/
	public String projectId;
	/**是否根据时间查询,date_type	非必填	   1:开始时间 2:结束时间。*/
	public int date_type;
	/**startDate,根据开始时间查询,非必填,必须date_type为1*/
	public String startDate;
	/**endDate,根据结束时间查询,非必填,必须date_type为1*/
	public String endDate;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The int fields date_type, start and limit are sent as 0
	 * when unset, since ints cannot be null.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
