package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

/**
 * @Title GetDishRecordsInRestaurant
 * @Description: 根据分店id获取菜品列表
 */
class GetDishRecordsInRestaurantRequest extends WSORequest {

	/**分页：起始值,非必填*/
	public int start;
	/**分页：获取记录条数,非必填*/
	public int limit;
	/**查询关键字,非必填*/
	public String keyTxt;
	/**类型id,非必填*/
	public String typeId;
	/**id,分店id,非必填*/
	public int id;

	/**登录用户生成的token*/
	public String token;
	/** -----------将要加密的参数----*/
	public String nonce;

	/**
	 * The key covers token then nonce. The paging values start and limit default to 0 as ints when
	 * left unset.
	 */
	@Override
	protected String getParams() {
		return token + nonce;
	}
}
