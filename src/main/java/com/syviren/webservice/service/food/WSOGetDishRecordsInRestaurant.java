/*
 * Requests one page of dish records for a restaurant id, narrowed by dish type and keyword,
 * through the GetDishRecordsInRestaurant web service operation. reqData fills the request with the
 * session token, a nonce and an Md5Key, then id, typeId, the paging values and the keyword, and
 * passes it to WSOBase's callService. getMethod and getParser give WSOBase the operation and the
 * status parser. getResponse returns the first GetResponse of the stored result.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 获取对应菜品列表 WSOGetDishRecordsInRestaurant
 */
public class WSOGetDishRecordsInRestaurant extends
		WSOBase<GetDishRecordsInRestaurantResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetDishRecordsInRestaurant");

	/**
	 * Every reply's status comes from the shared WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetDishRecordsInRestaurantResponse> parser = new SimpleWebService.IParser<GetDishRecordsInRestaurantResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetDishRecordsInRestaurantResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetDishRecordsInRestaurantResponse> getParser() {

		return parser;

	}

	/**
	 * 刷新数据
	 */
	public void reqData(int id, String typeId, int start, int limit,String keyTxt) {

		GetDishRecordsInRestaurantRequest req = new GetDishRecordsInRestaurantRequest();

		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// The key comes from WSOBase.getMd5Key over getParams() once token and nonce are set.
		req.Md5Key = getMd5Key(req.getParams());
		req.id = id;
		req.typeId = typeId;
		// start and limit are forwarded unchanged, and nothing here checks that limit is positive
		// or that start is non-negative.
		req.start = start;
		req.limit = limit;
		req.keyTxt=keyTxt;

		callService(req);

	}

	public GetResponse getResponse() {

		// Returns null for a missing result, a null Result list or an empty list; otherwise the
		// first item.
		GetDishRecordsInRestaurantResponse response = getResult();

		if (response != null) {

			List<GetResponse> list = response.Result;

			if (list != null && list.size() > 0) {

				return list.get(0);

			}

		}

		return null;

	}

}
