package com.syviren.ui.ultimateRefreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;
import com.syviren.restaurant.R;

/**
 * 下拉刷新头部：提示文字，刷新时转圈
 */
public class TraditionHeaderAdapter extends BaseHeaderAdapter {

    private final View view;
    private final ProgressBar pb;
    private final TextView tv;

    public TraditionHeaderAdapter(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.refresh_tradition, null);
        pb = view.findViewById(R.id.refresh_progress);
        tv = view.findViewById(R.id.refresh_text);
        headerRefreshComplete();
    }

    @Override
    public View getHeaderView() {
        return view;
    }

    @Override
    public void pullViewToRefresh() {
        tv.setText("下拉刷新");
    }

    @Override
    public void releaseViewToRefresh() {
        tv.setText("释放立即刷新");
    }

    @Override
    public void headerRefreshing() {
        pb.setVisibility(View.VISIBLE);
        tv.setText("正在刷新...");
    }

    @Override
    public void headerRefreshComplete() {
        pb.setVisibility(View.GONE);
        tv.setText("下拉刷新");
    }
}
