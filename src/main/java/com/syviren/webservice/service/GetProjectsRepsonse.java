/*
 * Response type carrying Project payload items; the class adds only a serialVersionUID constant.
 */
package com.syviren.webservice.service;

import com.syviren.entity.login.Project;
import com.syviren.webservice.WSOResponse;

class GetProjectsRepsonse extends WSOResponse<Project> {
    private static final long serialVersionUID = 4014656977827225041L;
}
