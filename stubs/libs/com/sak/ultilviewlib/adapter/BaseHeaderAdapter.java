// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: holds the view that UltimateRefreshView shows above the content while it refreshes.
package com.sak.ultilviewlib.adapter;

import android.view.View;

public abstract class BaseHeaderAdapter {

    private final View headerView;

    public BaseHeaderAdapter(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }
}
