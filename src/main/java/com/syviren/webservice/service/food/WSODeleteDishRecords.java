/*
 * Removes one dish record by integer id through the DeleteDishRecords web service operation and
 * exposes the reply. The class supplies what WSOBase needs: the operation through getMethod, a
 * status parser through getParser, and a request built in reqData and passed to callService.
 * getResponse reads back the first GetResponse of the stored result.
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
 * 删除菜品 WSODeleteDishRecords
 * */
public class WSODeleteDishRecords extends WSOBase<DeleteDishRecordsResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/", "DeleteDishRecords");

	/**
	 * Anonymous parser that delegates to WSOResponseParser, so status handling matches the other
	 * services in this package.
	 */
	private SimpleWebService.IParser<DeleteDishRecordsResponse> parser = new SimpleWebService.IParser<DeleteDishRecordsResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(DeleteDishRecordsResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<DeleteDishRecordsResponse> getParser() {

		return parser;

	}

	/**
	 * 请求删除菜品
	 */
	public void reqData(int id) {

		DeleteDishRecordsRequest req = new DeleteDishRecordsRequest();

		// The token is re-read from SystemEnv's current user on each call, so a user change shows
		// up in the next request.
		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// getMd5Key works over getParams() at this step, with token and nonce already set.
		req.Md5Key = getMd5Key(req.getParams());

		req.id=id;

		callService(req);

	}

	public GetResponse  getResponse(){

		// A null result, a null Result list or an empty list all give null; otherwise the first
		// element is returned and any further ones are ignored.
		DeleteDishRecordsResponse response = getResult();
		if (response != null) {
			List<GetResponse> list = response.Result;
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		}
			return null;
		}
	}
