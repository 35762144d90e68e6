/*
 * Lists the user's unpaid takeout orders with paging and pull-to-refresh, and lets each row open
 * its details, start payment or cancel. initView sets up all_list, the adapter and the listeners,
 * then initData requests a page; its handler clears or appends rows depending on start. Payment
 * first fetches the app pay config, then opens FoodInfoActivity with the order's amount, number
 * and date. Cancel opens FoodOrderCancelActivity. Both screens are started with request code 0,
 * and a result code of 1 from either makes onActivityResult empty the list and reload it from the
 * first page.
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
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.AppPayConfig;
import com.syviren.entity.food.FoodOrder;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodOrderListAdapter;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.restaurant.food.FoodOrderCancelActivity;
import com.syviren.restaurant.food.OrderDetailActivity;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetAppPayConfigLemonTree;
import com.syviren.webservice.service.food.WSOGetMyTakeoutOrderNewLemon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待付款
 */
public class UnPayFragment extends SupportFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView from the ids in un_pay_fragment; null before
     * that.
     */
    @BindView(R.id.ul)
    UltimateRefreshView ul;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private View view;

    /**
     * The same instance is held by the adapter, and the positions passed to the row, pay and
     * cancel callbacks index into it.
     */
    private List<FoodOrder> all_list;
    private FoodOrderListAdapter adapter;

    //分页
    private int start;
    /**
     * Total row count from the last response with a body. The footer listener compares it with
     * all_list's size to decide whether another load is needed.
     */
    private int total;

    /**
     * Page size; with a total of 20, loads at start 0 and 1 give 15 and then 20 rows, and a
     * further pull only shows the no-more toast.
     */
    private int limit = 15;

    private int state;
    /**
     * Holds the last fetched pay config; it is passed whole to FoodInfoActivity in the bundle.
     */
    private AppPayConfig config;

    public static UnPayFragment newInstance() {
        return new UnPayFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.un_pay_fragment, container, false);
        ButterKnife.bind(this, view);
        // initView has to come first so that all_list and adapter exist before the response
        // handler touches them.
        initView();
        initData();
        return view;
    }

    /**
     * 获取未支付数据
     */
    private void initData() {
        // Each call builds its own request, and the handler reads the result from the captured
        // wsoOrders.
        final WSOGetMyTakeoutOrderNewLemon wsoOrders = new WSOGetMyTakeoutOrderNewLemon();
        wsoOrders.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoOrders) {
                              @Override
                              protected void doSuccess(WSOResponse<?> response) {
                                  super.doSuccess(response);
                                  // start is checked when the response comes back; at 0 the
                                  // current rows are discarded so the page replaces them.
                                  if (start == 0) {
                                      all_list.clear();
                                      adapter.notifyDataSetChanged();
                                  }
                                  // If the response has no body, only a toast is shown; no rows
                                  // are added and total is kept.
                                  if (wsoOrders.getResponse() != null && wsoOrders.getResponse().getDataBase() != null) {
                                      total = wsoOrders.getResponse().getTotal();
                                      List<FoodOrder> my_orders = wsoOrders.getResponse().getDataBase().getMy_orders();
                                      // A body without my_orders leaves the rows unchanged but
                                      // still updates total and the empty-state view.
                                      if (my_orders != null) {
                                          all_list.addAll(my_orders);
                                          adapter.setList(all_list);
                                          adapter.notifyDataSetChanged();
                                      }
                                      // The empty-state view depends on the whole list, not on the
                                      // page just received.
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
        // Only start changes between calls; the other arguments fix which orders this list asks
        // for.
        wsoOrders.reqData("0", 1, "", "", start, limit, "");
    }

    private void initView() {
        all_list = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built around the same all_list that initData fills.
        adapter = new FoodOrderListAdapter(getActivity(), all_list, 2);

        adapter.setOnItemListener(new FoodOrderListAdapter.OnItemListener() {
            @Override
            public void onClicked(int position) {
                //跳转详情
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", all_list.get(position).getOrder_id());
                startActivity(intent);
            }

            @Override
            public void onPay(int position) {
                //立即支付
                getPayConfig(all_list.get(position));
            }
        });
        adapter.setOnCancelListener(new FoodOrderListAdapter.OnCancelListener() {
            @Override
            public void onCancel(int position) {
                //撤单
                Intent intent = new Intent(getActivity(), FoodOrderCancelActivity.class);
                intent.putExtra("id", all_list.get(position).getOrder_id());
                // Request code 0 routes the result to onActivityResult, where result code 1
                // reloads the list.
                startActivityForResult(intent, 0);
            }
        });
        rv.setAdapter(adapter);
        ul.setBaseHeaderAdapter(new TraditionHeaderAdapter(getActivity()));
        ul.setBaseFooterAdapter(new TraditionFooterAdapter(getActivity()));
        //下拉刷新
        ul.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(final UltimateRefreshView view) {
                // With start back at 0, the delayed reload replaces rather than appends.
                start = 0;
                // The request is sent 200 ms later, and the header indicator is closed as soon as
                // it is sent.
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
                // If all_list already has total rows, no request is made and only the footer
                // indicator is closed.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ul.onFooterRefreshComplete();
                    return;
                }
                // Raised before the delayed call so that initData sends the next position.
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

    /**
     * Fetches the app pay config, then opens FoodInfoActivity for the given order. Nothing opens
     * if the call reports a non-zero error code or returns no config.
     */
    private void getPayConfig(final FoodOrder foodOrder) {
        final WSOGetAppPayConfigLemonTree  wsoc= new WSOGetAppPayConfigLemonTree();
        wsoc.setHandler(new SimpleHandler(new LoadingDialogHandler(getActivity(), wsoc) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // Only error code 0 continues; any other code ends the handler without a message
                // from this code.
                if (response.Error.getErrorCode() == 0) {
                    config = wsoc.getAppPayConfig();
                    // A missing config stops here with a toast, so FoodInfoActivity never receives
                    // a null config.
                    if (config == null) {
                        UIUtil.doToast("获取支付信息失败!请联系管理人员!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // The order money is converted with Double.valueOf before being stored as
                    // total_fee.
                    bundle.putDouble("total_fee", Double.valueOf(foodOrder.getOrder_money()));
                    bundle.putString("no", foodOrder.getOrder_no());
                    bundle.putString("date", foodOrder.getRecord_date());
                    bundle.putSerializable("config", config);
                    Intent intent = new Intent(getActivity(), FoodInfoActivity.class);
                    // The extras travel as one nested Bundle under "bundle", so FoodInfoActivity
                    // has to read them from it.
                    intent.putExtra("bundle", bundle);
                    // Request code 0 sends the payment result through onActivityResult as well.
                    startActivityForResult(intent, 0);
                }
            }
        }));
        wsoc.reqData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 means the order changed, so the list is emptied and reloaded from the first
        // page.
        if (requestCode == 0 && resultCode == 1) {
            start = 0;
            // The views and rows are removed immediately, so no stale rows remain visible while
            // the reload is in flight.
            rv.removeAllViews();
            all_list.clear();
            adapter.notifyDataSetChanged();
            initData();
        }

    }
}
