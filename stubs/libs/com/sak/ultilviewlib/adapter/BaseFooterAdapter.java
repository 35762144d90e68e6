// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: holds the view that UltimateRefreshView shows below the content while more is loaded.
package com.sak.ultilviewlib.adapter;

import android.view.View;

public abstract class BaseFooterAdapter {

    private final View footerView;

    public BaseFooterAdapter(View footerView) {
        this.footerView = footerView;
    }

    public View getFooterView() {
        return footerView;
    }
}
