/*
 * Wraps the dt list of TryOutInfo with a plain getter and setter; dt starts out null.
 */
package com.syviren.webservice.service;

import com.syviren.entity.TryOutInfo;

import java.util.List;

class TryoutUseResponse {
    List<TryOutInfo> dt;

    public List<TryOutInfo> getDt() {
        return dt;
    }

    public void setDt(List<TryOutInfo> dt) {
        this.dt = dt;
    }
}
