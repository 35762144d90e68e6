package com.syviren.ui.ultimateRefreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.syviren.restaurant.R;

/**
 * 上拉加载底部：提示文字，加载时转圈
 */
public class TraditionFooterAdapter extends BaseFooterAdapter {

    private final View view;
    private final ProgressBar pb;
    private final TextView tv;

    public TraditionFooterAdapter(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.refresh_tradition, null);
        pb = view.findViewById(R.id.refresh_progress);
        tv = view.findViewById(R.id.refresh_text);
        footerRefreshComplete();
    }

    @Override
    public View getFooterView() {
        return view;
    }

    @Override
    public void pullViewToRefresh() {
        tv.setText("上拉加载更多");
    }

    @Override
    public void releaseViewToRefresh() {
        tv.setText("释放立即加载");
    }

    @Override
    public void footerRefreshing() {
        pb.setVisibility(View.VISIBLE);
        tv.setText("正在加载...");
    }

    @Override
    public void footerRefreshComplete() {
        pb.setVisibility(View.GONE);
        tv.setText("上拉加载更多");
    }
}
