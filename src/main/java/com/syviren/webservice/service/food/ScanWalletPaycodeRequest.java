/*
 * Fields for a wallet pay code scan, with the total held as a String; getParams joins only token
 * then nonce.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class ScanWalletPaycodeRequest extends WSORequest {

	public String keyTxt;
	public String memo;
	public String nonce;
	public String token;
	public String total;
	
	@Override
	protected String getParams() {
		return token + nonce;
	}
	
}
