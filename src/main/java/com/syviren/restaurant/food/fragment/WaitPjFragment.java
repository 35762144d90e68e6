/*
 * Shows the items waiting for the user's review as a paged, pull-to-refresh list from
 * WSOGetNeedMyEvalOrderLemon. Tapping review on a row opens FoodPjActivity with that row's detail
 * id. initView creates all_list, the adapter and the refresh listeners, and initData then requests
 * a page. Its handler clears the rows when start is 0 and otherwise appends. A result code of 1 in
 * either result callback resets start and reloads, so the new first page replaces the list.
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
import com.syviren.entity.food.PjInfo;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodPjAdapter;
import com.syviren.restaurant.food.FoodPjActivity;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetNeedMyEvalOrderLemon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 待评价
 */
public class WaitPjFragment extends SupportFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView from the ids in fragment_wait_pj; null before
     * that call.
     */
    @BindView(R.id.ul)
    UltimateRefreshView ul;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    private View view;
    /**
     * The instance shared with FoodPjAdapter; row positions from the adapter callbacks index into
     * it.
     */
    private List<PjInfo> all_list;
    private FoodPjAdapter adapter;

    //分页
    private int start;
    /**
     * Item count from the last response with a body; once all_list reaches it, the footer listener
     * stops requesting.
     */
    private int total;
    /**
     * Page size; with a total of 31 and full pages, start 0, 1 and 2 yield 15, 30 and 31 rows.
     */
    private int limit = 15;

    private int state;

    public static WaitPjFragment newInstance() {
        return new WaitPjFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wait_pj, container, false);
        ButterKnife.bind(this, view);

        // initView must precede initData so that all_list and adapter exist when the response
        // handler runs.
        initView();
        initData();
        return view;
    }

    /**
     * 获取待评价数据
     */
    private void initData() {
        // A new request object per call; the handler reads the result through the captured
        // wsoEval.
        final WSOGetNeedMyEvalOrderLemon wsoEval = new WSOGetNeedMyEvalOrderLemon();
        wsoEval.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoEval) {
                              @Override
                              protected void doSuccess(WSOResponse<?> response) {
                                  super.doSuccess(response);
                                  // At start 0 the old rows are cleared first, so the response
                                  // replaces the list instead of extending it.
                                  if (start == 0) {
                                      all_list.clear();
                                      adapter.notifyDataSetChanged();
                                  }
                                  // With no response body only a toast appears; no rows are
                                  // added and total stays as it was.
                                  if (wsoEval.getResponse() != null && wsoEval.getResponse().getDataBase() != null) {
                                      total = wsoEval.getResponse().getTotal();
                                      List<PjInfo> need_evals = wsoEval.getResponse().getDataBase().getNeed_eval();
                                      // A body with no need_eval list adds nothing, yet total and
                                      // the empty-state view are still updated.
                                      if (need_evals != null) {
                                          all_list.addAll(need_evals);
                                          adapter.setList(all_list);
                                          adapter.notifyDataSetChanged();
                                      }
                                      // The empty-state view reflects the accumulated list, so an
                                      // empty later page does not show it.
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
        // This request takes only start and limit, with no filter arguments.
        wsoEval.reqData(start, limit);
    }

    /**
     * 页面初始化
     */
    private void initView() {
        all_list = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the same all_list that the response handler fills.
        adapter = new FoodPjAdapter(getActivity(), all_list);
        adapter.setOnItemListener(new FoodPjAdapter.OnItemListener() {
            @Override
            public void onPj(int position) {
                //去评价
                Intent intent = new Intent(getActivity(), FoodPjActivity.class);
                // FoodPjActivity receives the row's detail id, and request code 0 brings its
                // result back to onActivityResult.
                intent.putExtra("id", all_list.get(position).getDetail_id());
                startActivityForResult(intent, 0);
            }

            @Override
            public void onClicked(int position) {

            }
        });
        rv.setAdapter(adapter);
        ul.setBaseHeaderAdapter(new TraditionHeaderAdapter(getActivity()));
        ul.setBaseFooterAdapter(new TraditionFooterAdapter(getActivity()));
        //下拉刷新
        ul.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(final UltimateRefreshView view) {
                // Setting start to 0 before the delayed reload makes the response replace the
                // rows.
                start = 0;
                // The request goes out 200 ms later, and the header indicator is closed right
                // after sending.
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
                // When all_list already holds total items, no request is made and only the footer
                // indicator is closed.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ul.onFooterRefreshComplete();
                    return;
                }
                // Raised before the delayed call so that initData asks for the next position and
                // the rows are appended.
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

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Result code 1 triggers a reload from the first page, which replaces the rows.
        if (requestCode == 0 && resultCode == 1) {
            start = 0;
            initData();
        }
    }

    /**
     * FoodPjActivity is started from this fragment with code 0, so its result arrives here; the
     * rows are not cleared at once but replaced when the reload's response arrives with start at
     * 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            start = 0;
            initData();
        }
    }
}
