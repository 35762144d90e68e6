/*
 * Typed response for the wallet pay code scan, with GetResponse as the result type.
 */
package com.syviren.webservice.service.food;

import com.syviren.entity.GetResponse;
import com.syviren.webservice.WSOResponse;

class ScanWalletPaycodeResponse extends
		WSOResponse<GetResponse> {
	private static final long serialVersionUID = 1L;
}
