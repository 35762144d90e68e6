/*
 * Shows a pull-to-refresh list of takeout orders loaded from a web service with a limit of 15, and
 * a no-data panel when nothing is loaded. onCreateView binds the views, initView builds the list,
 * adapter and refresh listeners, and initData sends the first request. The success callback in
 * initData is the only place rows are cleared or added. The header listener sets start back to 0,
 * the footer listener raises it while fewer rows are held than total, and each response adds to
 * all_list. Tapping a row opens OrderDetailActivity with that order's id.
 */
package com.syviren.restaurant.food.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.FoodOrder;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodOrderListAdapter;
import com.syviren.restaurant.food.OrderDetailActivity;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetMyTakeoutOrderNewLemon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class OrderCancelFragment extends SupportFragment {
    @BindView(R.id.ul)
    UltimateRefreshView ul;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;


    /**
     * Built in initView over all_list, and told about every change to all_list in the success
     * callback.
     */
    private FoodOrderListAdapter adapter;

    /**
     * Holds every row loaded since the last fresh load; footer loads only add to it.
     */
    private List<FoodOrder> all_list; //数据List

    private View view;

    private int state;

    /**
     * start is sent with each request, and 0 marks a fresh load; total is the count from the
     * latest response and starts at 0.
     */
    private int start,total;

    private int limit = 15;

    public OrderCancelFragment() {
        // Required empty public constructor
    }

    /**
     * Sets an empty Bundle as the arguments.
     */
    public static OrderCancelFragment newInstance() {
        OrderCancelFragment fragment = new OrderCancelFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_cancel, container, false);
        // Binding must come first because initView uses ul and rv; initView must come before
        // initData because the success callback uses all_list and adapter.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        WSOGetMyTakeoutOrderNewLemon wsoOrders = new WSOGetMyTakeoutOrderNewLemon();
        // The overridden doSuccess applies each response to the shared list and to the no-data
        // panel.
        wsoOrders.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoOrders) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // A start of 0 means a fresh load, so the old rows are dropped here, once the
                // response arrives, and not when the refresh begins; the list stays visible until
                // the response replaces or empties it.
                if(start == 0){
                    //第一次拉取数据
                    all_list.clear();
                    adapter.notifyDataSetChanged();
                }
                // If the response or its data is missing, only a failure toast shows and the panel
                // is left as it was. On a fresh load the rows were already cleared above, so the
                // list can end up empty with the panel still hidden.
                if (wsoOrders.getResponse() != null && wsoOrders.getResponse().getDataBase() != null) {

                    // Stored before the rows are added, because the footer listener compares it
                    // with all_list.size().
                    total = wsoOrders.getResponse().getTotal();

                    List<FoodOrder> my_orders = wsoOrders.getResponse().getDataBase().getMy_orders();

                    // A null order list adds no rows, but the empty-state check below still runs.
                    if (my_orders != null) {
                        all_list.addAll(my_orders);
                        adapter.setList(all_list);
                        adapter.notifyDataSetChanged();
                    }
                    if (all_list.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                    } else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                } else {
                    UIUtil.doToast(R.string.data_fail);
                }
            }
        }));

        // Sends the current start and limit; the other arguments are fixed for this list.
        wsoOrders.reqData("-1", 1, "", "", start, limit, "");
    }

    private void initView() {
        all_list = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FoodOrderListAdapter(getActivity(), all_list, 6);
        adapter.setOnItemListener(new FoodOrderListAdapter.OnItemListener() {
            @Override
            public void onClicked(int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // position is used directly as an index into all_list.
                intent.putExtra("id", all_list.get(position).getOrder_id());
                startActivity(intent);
            }

            @Override
            public void onPay(int position) {

            }

        });
        rv.setAdapter(adapter);

        ul.setBaseHeaderAdapter(new TraditionHeaderAdapter(getActivity()));
        ul.setBaseFooterAdapter(new TraditionFooterAdapter(getActivity()));

        //设置下拉加载
        ul.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // Reset before the delayed load so the callback treats the result as fresh and
                // clears the old rows.
                start = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        // Runs as soon as initData returns, not from the response callback.
                        ul.onHeaderRefreshComplete();
                    }
                }, 200);

            }
        });

        //设置上拉加载
        ul.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // With total 40 and 30 rows held, another load is asked for; with 30 and 30, only
                // the toast shows. Before any response total is 0, so pulling an empty list stops
                // here.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ul.onFooterRefreshComplete();
                    return;
                } else {
                    // Goes up by one per footer load while limit stays 15, so the second footer
                    // load after a refresh sends start 2.
                    start += 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                            ul.onFooterRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

    }

}
