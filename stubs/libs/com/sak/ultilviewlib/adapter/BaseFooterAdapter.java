// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: the view shown below the content while more is loaded, told of each state.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.View;

public abstract class BaseFooterAdapter {

    protected Context mContext;

    public BaseFooterAdapter(Context context) {
        mContext = context;
    }

    public abstract View getFooterView();

    public abstract void pullViewToRefresh();

    public abstract void releaseViewToRefresh();

    public abstract void footerRefreshing();

    public abstract void footerRefreshComplete();
}
