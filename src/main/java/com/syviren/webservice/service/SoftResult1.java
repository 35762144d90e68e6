/*
 * Response type whose payload items are SoftVO, from this package.
 */
package com.syviren.webservice.service;

import com.syviren.webservice.WSOResponse;

class SoftResult1 extends WSOResponse<SoftVO> {

    private static final long serialVersionUID = 4014656977827225041L;
}
