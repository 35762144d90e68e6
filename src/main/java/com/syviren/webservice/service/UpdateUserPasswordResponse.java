/*
 * Response type for the password change, with an Object payload.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSOResponse;

class UpdateUserPasswordResponse extends WSOResponse<Object> {
    private static final long serialVersionUID = 1L;
}
