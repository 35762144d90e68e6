/*
 * Shows the user's unfinished takeout orders as a paged, pull-to-refresh list fetched from
 * WSOGetMyTakeoutOrderNewLemon, and opens OrderDetailActivity for a tapped row. onCreateView binds
 * the views, then initView builds the list, the adapter and the refresh listeners before initData
 * sends the first request, so both exist when the response arrives. The paging counters start and
 * total are shared between the refresh listeners and the response handler. A header pull sets
 * start to 0, so the next response replaces the rows. A footer pull raises start, so the response
 * appends to them.
 */
package com.syviren.restaurant.food.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * 外卖订单
 */
public class UnFinishFragment extends SupportFragment {
    /**
     * ul, rv and ll_nodata are assigned by ButterKnife.bind in onCreateView from the ids in
     * fragment_un_finish; they stay null until that call.
     */
    @BindView(R.id.ul)
    UltimateRefreshView ul;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private View view;
    /**
     * One list instance is shared with the adapter: it is given to the adapter's constructor and
     * again through setList, and adapter callback positions index into it.
     */
    private List<FoodOrder> all_list;
    private FoodOrderListAdapter adapter;

    //分页
    private int start;
    /**
     * Row count from the last response that had a body; the footer listener stops loading once
     * all_list holds this many rows. It is 0 until the first such response, so an early footer
     * pull only shows the no-more toast.
     */
    private int total;
    /**
     * Rows asked for per load; with a total of 40 and full pages, loads at start 0, 1 and 2 bring
     * the list to 15, 30 and 40 rows, after which the footer stops.
     */
    private int limit = 15;

    private int state;

    public static UnFinishFragment newInstance() {
        return new UnFinishFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment returns the view itself.
        view = inflater.inflate(R.layout.fragment_un_finish, container, false);
        ButterKnife.bind(this, view);

        // initView must run before initData: it creates all_list and adapter, which the response
        // handler clears and fills.
        initView();
        initData();
        return view;
    }

    /**
     * 获取未完成数据
     */
    private void initData() {
        // A fresh request object is made on each call, and the handler reads the result through
        // the captured wsoOrders rather than the response argument.
        final WSOGetMyTakeoutOrderNewLemon wsoOrders = new WSOGetMyTakeoutOrderNewLemon();
        wsoOrders.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoOrders) {
                              @Override
                              protected void doSuccess(WSOResponse<?> response) {
                                  super.doSuccess(response);
                                  // start is read when the response arrives, not when the request
                                  // was sent; at 0 the old rows are dropped so the new page
                                  // replaces them instead of appending.
                                  if (start == 0) {
                                      all_list.clear();
                                      adapter.notifyDataSetChanged();
                                  }
                                  // A missing response body adds no rows and only shows a
                                  // failure toast, so total is not updated either.
                                  if (wsoOrders.getResponse() != null && wsoOrders.getResponse().getDataBase() != null) {
                                      total = wsoOrders.getResponse().getTotal();
                                      List<FoodOrder> my_orders = wsoOrders.getResponse().getDataBase().getMy_orders();
                                      // A body without my_orders adds nothing, but total and the
                                      // empty-state view are still updated.
                                      if (my_orders != null) {
                                          all_list.addAll(my_orders);
                                          adapter.setList(all_list);
                                          adapter.notifyDataSetChanged();
                                      }
                                      // The empty-state view follows the whole accumulated list,
                                      // so an empty later page keeps it hidden.
                                      if (all_list.size() == 0) {
                                          ll_nodata.setVisibility(View.VISIBLE);
                                      } else {
                                          ll_nodata.setVisibility(View.GONE);
                                      }
                                  } else {
                                      UIUtil.doToast(R.string.data_fail);
                                  }

                              }
                          }
        ));
        // start and limit carry the paging position; the other arguments are fixed for this list.
        wsoOrders.reqData("1", 1, "", "", start, limit, "");
    }

    /**
     * 页面初始化
     */
    private void initView() {
        all_list = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same all_list instance that the response handler mutates.
        adapter = new FoodOrderListAdapter(getActivity(), all_list, 3);
        adapter.setOnItemListener(new FoodOrderListAdapter.OnItemListener() {
            @Override
            public void onClicked(int position) {
                //跳转详情
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // position indexes all_list directly, so it assumes the adapter shows rows in list
                // order.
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
        //下拉刷新
        ul.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(final UltimateRefreshView view) {
                // Resetting start before the delayed reload makes the response handler clear the
                // list.
                start = 0;
                // The reload runs 200 ms later on a Handler for the current thread's looper; the
                // refresh indicator is closed right after the request is sent, not when its
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        ul.onHeaderRefreshComplete();
                    }
                }, 200);
            }
        });
        //上拉加载
        ul.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(final UltimateRefreshView view) {
                // When the list already holds total rows, nothing is requested and only the footer
                // indicator is closed.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ul.onFooterRefreshComplete();
                    return;
                }
                // start is raised before the delayed call, so initData sends the next position and
                // the handler appends its rows.
                start++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        ul.onFooterRefreshComplete();
                    }
                }, 500);
            }
        });
    }
}
