/*
 * Fetches a page of the merchant's virtual wallet records for the current project through the
 * GetMyVirtualWalletRecords web service operation. reqData signs the request with the token, a
 * nonce and an Md5Key, adds the project id from SystemEnv, the period type, the date kind, the
 * date range and the paging values, and passes it to WSOBase's callService. WSOBase uses getMethod
 * and getParser to make the call and derive its status. getResponse returns the first
 * GetFoodResponse of the stored result.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.food.GetFoodResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * @Description: 获取商家虚拟钱包 WSOGetMyVirtualWalletRecords
 */
public class WSOGetMyVirtualWalletRecords extends
		WSOBase<GetMyVirtualWalletRecordsResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetMyVirtualWalletRecords");

	/**
	 * Every reply's status is derived by the shared WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMyVirtualWalletRecordsResponse> parser = new SimpleWebService.IParser<GetMyVirtualWalletRecordsResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMyVirtualWalletRecordsResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetMyVirtualWalletRecordsResponse> getParser() {

		return parser;

	}

	/**
	 * 刷新数据
	 *
	 * @param typeId
	 *            搜索时间的类型 type为 "0"表示最近一年， type为 "1"表示自定义，自定义时startDate,
	 *       endDate才有用;type为"2"表示上月；"3"表示本月；"4"表示上周；"5"表示本周；"6"表示前天；"7"表示昨天
	 * @param date_type
	 *            搜索的日期类型，填"0"：按下单时间搜索，填"1"：按配送配送搜索
	 * @param startDate
	 *            开始时间：如：2017-10-20 ，注：date_type为"0"时为下单时间，填"1"时为配送时间
	 * @param endDate
	 *            结束时间：如：2017-11-11 ，注：date_type为"0"时为下单时间，填"1"时为配送时间
	 * @param start
	 *            起始面
	 * @param limit
	 *            每页记录数
	 */
	public void reqData(
	/* 
	 * 搜索时间的类型
	 * type为 "0"表示最近一年， 
	 * type为 "1"表示自定义，自定义时startDate,endDate才有用;
	 * type为"2"表示上月；
	 * "3"表示本月；
	 * "4"表示上周；
	 * "5"表示本周；
	 * "6"表示前天；
	 * "7"表示昨天
	 */
	int typeId,
	/*
	 * 搜索的日期类型 ，填"0"：按下单时间搜索，填"1"：按配送配送搜索
	 */
	int date_type,
	/*
	 * 开始时间
	 */
	String startDate,
	/*
	 * 结束时间
	 */
	String endDate,
	/*
	 * 起始面
	 */
	int start,
	/*
	 * 每页记录数
	 */
	int limit) {

		GetMyVirtualWalletRecordsRequest req = new GetMyVirtualWalletRecordsRequest();

		// The token is re-read from SystemEnv's current user on each call.
		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// getMd5Key is given getParams() after token and nonce are assigned.
		req.Md5Key = getMd5Key(req.getParams());
		// The project id comes from SystemEnv, not from the caller.
		req.projectId = SystemEnv.getPrj().getProjectid();
		// All six arguments are copied unchanged, and startDate and endDate are sent even when
		// typeId does not select the custom period.
		req.typeId = typeId;
		req.date_type = date_type;
		req.startDate = startDate;
		req.endDate = endDate;
		req.start = start;
		req.limit = limit;

		callService(req);

	}

	public GetFoodResponse getResponse() {

		// Returns null when the result is null or Result is null or empty; otherwise element 0.
		GetMyVirtualWalletRecordsResponse response = getResult();
		if (response != null) {
			List<GetFoodResponse> list = response.Result;
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		}
		return null;

	}

}
