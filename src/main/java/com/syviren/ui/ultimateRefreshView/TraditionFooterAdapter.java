/*
 * Builds the pull-up loading footer by inflating refresh_tradition. The layout's root must be a
 * TextView, because it is cast to one before the loading text is set.
 */
package com.syviren.ui.ultimateRefreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.syviren.restaurant.R;

/**
 * 上拉加载底部
 */
public class TraditionFooterAdapter extends BaseFooterAdapter {

    public TraditionFooterAdapter(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.refresh_tradition, null));
        ((TextView) getFooterView()).setText("正在加载…");
    }
}
