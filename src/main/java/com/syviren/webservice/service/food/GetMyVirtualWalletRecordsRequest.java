package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetMyVirtualWalletRecords
 * @Description: 获取虚拟钱包记录
 */
class GetMyVirtualWalletRecordsRequest extends WSORequest {

	/**类型typeId, 必填: 1:充值虚拟币。3:购买园币*/
	public int typeId;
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
	 * The key covers token then nonce. typeId is an int, so it is sent as 0 when not set.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
