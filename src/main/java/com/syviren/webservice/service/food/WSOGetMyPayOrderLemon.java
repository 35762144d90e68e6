/*
 * Queries a page of payment records for the current project through the GetMyPayOrder web service
 * operation, filtered by type, date kind and date range. reqData signs the request with the token,
 * a nonce and an Md5Key, adds the project id from SystemEnv and the caller's filters and paging
 * values, then hands it to WSOBase's callService. WSOBase reads the operation and the status
 * parser through getMethod and getParser, and getResponse returns the first GetFoodResponse of the
 * stored result.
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
 * 获取商家对应积分兑换券、优惠券收款记录
 */
public class WSOGetMyPayOrderLemon extends WSOBase<GetMyPayOrderLemonResponse> {
	
	/**
	 * The operation name is GetMyPayOrder, without the Lemon suffix of the class name.
	 */
	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetMyPayOrder");

	/**
	 * Status comes from the shared WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMyPayOrderLemonResponse> parser = new SimpleWebService.IParser<GetMyPayOrderLemonResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMyPayOrderLemonResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetMyPayOrderLemonResponse> getParser() {

		return parser;

	}
	
	/**
	 * 刷新数据
	 */
	public void reqData(String typeId,int date_type,String startDate,String endDate,int start,int limit) {

		GetMyPayOrderLemonRequest req = new GetMyPayOrderLemonRequest();

		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// The key is derived from getParams() once token and nonce are in place.
		req.Md5Key = getMd5Key(req.getParams());
		
		// The project id is taken from SystemEnv's current project, not from the arguments.
		req.projectId=SystemEnv.getPrj().getProjectid();
		
		req.typeId=typeId;
		
		req.date_type=date_type;
		
		req.startDate=startDate;
		
		req.endDate=endDate;
		
		// start and limit are passed through unchecked.
		req.start=start;

		req.limit=limit;

		callService(req);

	}
	
	public GetFoodResponse getResponse() {

		// Null if there is no result or its Result list is null or empty; otherwise the first
		// GetFoodResponse.
		GetMyPayOrderLemonResponse response = getResult();

		if (response != null) {

			List<GetFoodResponse> list = response.Result;

			if (list != null && list.size() > 0) {

				return list.get(0);

			}

		}

		return null;

	}

}
