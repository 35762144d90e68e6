package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetPaycodeuserRecordsPageItem
 * @Description: 分页获取付款码记录
 */
class GetPaycodeuserRecordsPageItemRequest extends WSORequest {

	/**分页：起始值,非必填*/
	public int start;
	/**分页：获取记录条数,非必填*/
	public int limit;
	/**keyTxt, 非必填, 关键字*/
	public String keyTxt;

	/**projectId, 必填, 项目ID*/
	public String projectId;
	/**date_type	非必填	   1:开始时间 2:结束时间。*/
	public int date_type;
	/**startDate,非必填,必须date_type为1*/
	public String startDate;
	/**endDate,非必填,必须date_type为1*/
	public String endDate;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The paging, keyword and date filters are not signed.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
