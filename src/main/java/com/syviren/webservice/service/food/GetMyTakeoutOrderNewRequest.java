package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMyTakeoutOrderNew
 * @Description: 获取外卖订单
 */
class GetMyTakeoutOrderNewRequest extends WSORequest {

	/**order_state, 非必填, 0:待处理;1:待确认;2:已分配;3:已派送（默认null即为全部）;4:未处理;5:已取消,6,已完成  多选以逗号分开*/
	public String order_state;
	/**keyTxt, 非必填，关键字*/
	public String keyTxt;
	/**projectId, 非必填， */
	public String projectId;
	/**是否根据时间查询,date_type	非必填	   1:开始时间 2:结束时间。*/
	public int date_type;
	/**startDate,根据开始时间查询,非必填*/
	public String startDate;
	/**endDate,根据结束时间查询,非必填*/
	public String endDate;

	/**分页：起始值,非必填*/
	public int start;
	/**分页：获取记录条数,非必填*/
	public int limit;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. order_state is a String so that several states can be sent
	 * comma-separated, for example "0,1".
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
