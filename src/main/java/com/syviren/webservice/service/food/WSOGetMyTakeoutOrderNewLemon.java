/*
 * Lists the current project's takeout orders through the GetMyTakeoutOrderNew web service
 * operation, filtered by order state, date kind, date range and keyword and split into pages.
 * reqData builds and signs the request, copies each argument into it and sends it with WSOBase's
 * callService. WSOBase takes the operation and the status parser from getMethod and getParser.
 * getResponse returns the first GetFoodResponse of the stored result, or null.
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
 * @Description: 外卖订单  WSOGetMyTakeoutOrderNewLemon
 */
public class WSOGetMyTakeoutOrderNewLemon extends
		WSOBase<GetMyTakeoutOrderNewResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetMyTakeoutOrderNew");

	/**
	 * Status is judged by the shared WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMyTakeoutOrderNewResponse> parser = new SimpleWebService.IParser<GetMyTakeoutOrderNewResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMyTakeoutOrderNewResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetMyTakeoutOrderNewResponse> getParser() {

		return parser;

	}

	/**
	 * The arguments are copied into the request without validation, so a null order_state or
	 * keyTxt is forwarded as it is.
	 */
	public void reqData(
			/**
			 * 10.0 商家今日待处理:JRDCL，待配送PSZ，配送中PSZZ，配送结束PSJS,已完成WC,取消订单QXDD 10.1已完成PSWC
			 * 10.2配送中PSZ: 10.3 已取消PSYQX 11.1 待付款DFK
			 */
			String order_state,
			/**
			 * 搜索的日期类型，填"0"：按下单时间搜索，填"1"：按配送配送搜索
			 */
			int date_type,
			/**
			 * 开始时间：如：2017-10-20 ，注：date_type为"0"时为下单时间，填"1"时为配送时间
			 */
			String startDate,
			/**
			 * 结束时间：如：2017-11-11 ，注：date_type为"0"时为下单时间，填"1"时为配送时间
			 */
			String endDate,
			/**
			 * 起始面
			 */
			int start,
			/**
			 * 每页记录数
			 */
			int limit,
			/**
			 * 搜索
			 */
			String keyTxt) {

		GetMyTakeoutOrderNewRequest req = new GetMyTakeoutOrderNewRequest();

		// The token is read from SystemEnv's current user at call time, and a missing user throws
		// here before anything is sent.
		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// getMd5Key receives the parameters as they stand after token and nonce.
		req.Md5Key = getMd5Key(req.getParams());
		
		// The project comes from SystemEnv rather than from a parameter.
		req.projectId = SystemEnv.getPrj().getProjectid();
		
		req.order_state = order_state;

		req.date_type = date_type;

		req.startDate = startDate;

		req.endDate = endDate;

		req.start = start;

		req.limit = limit;

		req.keyTxt = keyTxt;

		callService(req);

	}

	public GetFoodResponse getResponse() {

		// A null result, or a null or empty Result list, yields null; otherwise the first entry.
		GetMyTakeoutOrderNewResponse response = getResult();

		if (response != null) {

			List<GetFoodResponse> list = response.Result;

			if (list != null && list.size() > 0) {

				return list.get(0);

			}

		}

		return null;

	}

}
