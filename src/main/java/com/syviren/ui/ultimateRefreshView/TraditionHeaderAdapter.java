/*
 * Builds the pull-down refresh header from refresh_tradition. The layout's root must be a
 * TextView, because it is cast to one before the refreshing text is set.
 */
package com.syviren.ui.ultimateRefreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;
import com.syviren.restaurant.R;

/**
 * 下拉刷新头部
 */
public class TraditionHeaderAdapter extends BaseHeaderAdapter {

    public TraditionHeaderAdapter(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.refresh_tradition, null));
        ((TextView) getHeaderView()).setText("正在刷新…");
    }
}
