/*
 * Fields for renaming a common type dictionary entry by id; getParams returns token followed by
 * nonce, the only key input.
 */
package com.syviren.webservice.service.food;

import com.syviren.webservice.WSORequest;

class ModifyTypeDictCommonRequest extends WSORequest {
		
		public int id;
		public String name;
		public String nonce;
		public String token;
		public int typeId;
		public String typeLevel;

		@Override
		protected String getParams() {
			return token + nonce;
	}
}
