/*
 * Response type whose payload items are LoginVO, declared in this package.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSOResponse;

class LoginResult extends WSOResponse<LoginVO> {
    private static final long serialVersionUID = 4014656977827225041L;
}
