/*
 * Asks the GetMemuDate web service operation for records matching an id and a start date, and
 * exposes the reply. reqData builds a GetMemuDateRecordRequest, whose name differs from the
 * GetMemuDateResponse type the class is parameterised with. It signs the request with the token, a
 * nonce and an Md5Key and passes it to WSOBase's callService. getResponse reads the first
 * GetResponse of the stored result.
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
 * 获取加菜记录 WSOGetMemuDate
 */
public class WSOGetMemuDate extends WSOBase<GetMemuDateResponse> {

	private WSMethod method = new WSMethod("http://tempuri.org/",
			"GetMemuDate");

	/**
	 * Delegates status parsing to WSOResponseParser.
	 */
	private SimpleWebService.IParser<GetMemuDateResponse> parser = new SimpleWebService.IParser<GetMemuDateResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMemuDateResponse response) {

			return WSOResponseParser.parse(response);

		}
	};

	@Override
	protected WSMethod getMethod() {

		return method;

	}

	@Override
	protected SimpleWebService.IParser<GetMemuDateResponse> getParser() {

		return parser;

	}

	/**
	 * 刷新数据
	 */
	public void reqData(int id,String startDate) {

		GetMemuDateRecordRequest req = new GetMemuDateRecordRequest();

		req.token = SystemEnv.getUser().getToken();

		req.nonce = UUID.randomUUID().toString();

		// getMd5Key sees the parameters after token and nonce are assigned.
		req.Md5Key = getMd5Key(req.getParams());
		req.id=id;
		// startDate is sent as a plain string, and its format is not checked here.
		req.startDate=startDate;

		callService(req);

	}

	public GetResponse getResponse() {

		// Gives null when the result or its Result list is missing or empty; else the first
		// element.
		GetMemuDateResponse response = getResult();

		if (response != null) {

			List<GetResponse> list = response.Result;

			if (list != null && list.size() > 0) {

				return list.get(0);

			}

		}

		return null;

	}

}
