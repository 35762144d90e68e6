/*
 * Response type for the AllLoginByMobile call made by WSOAllLogin; its payload items are
 * LoginNewVO.
 */
package com.syviren.webservice.service;

import com.syviren.entity.LoginNewVO;
import com.syviren.webservice.WSOResponse;

class LoginNewResult extends WSOResponse<LoginNewVO> {

    private static final long serialVersionUID = 4014656977827225041L;
}
