// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: the view shown above the content while it is pulled down, told of each state.
package com.sak.ultilviewlib.adapter;

import android.content.Context;
import android.view.View;

public abstract class BaseHeaderAdapter {

    protected Context mContext;

    public BaseHeaderAdapter(Context context) {
        mContext = context;
    }

    public abstract View getHeaderView();

    public abstract void pullViewToRefresh();

    public abstract void releaseViewToRefresh();

    public abstract void headerRefreshing();

    public abstract void headerRefreshComplete();
}
