/*
 * Lets the user pick dishes from a restaurant's menu, page by page and filtered by type tab, and
 * returns the picks to the caller. onCreate reads the restaurant id and two dish lists from the
 * intent, sets up the list and refresh callbacks in initView, then requests the type dictionary.
 * When the reply reaches initTab, the first tab is added to an empty layout and becomes selected,
 * and its listener starts the first loadData. loadData requests one page using the shared start,
 * limit and typeId, and its reply replaces or extends all_list and updates total. Tab changes and
 * pull-down set start to 0, pull-up increments it, and submit returns the adapter's selection map
 * through setResult.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.CommonDict;
import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodDishAdapter;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetDishRecordsInRestaurant;
import com.syviren.webservice.service.food.WSOGetTypeDictCommon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择菜品
 */
public class FoodMenuSelectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ul)
    UltimateRefreshView ulView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;//声明布局中的RecyclerView

    /**
     * Filled from the "list" and "select" extras; initView replaces either one with an empty list
     * when it is absent, so later code needs no null checks.
     */
    private List<DishsTable> noSelect;
    private List<DishsTable> select;
    /**
     * Restaurant id from the "id" extra, 0 when absent, and sent with both requests.
     */
    private int id;
    private Intent intent;
    private List<DishsTable> all_list;
    private FoodDishAdapter adapter;
    /**
     * Page index for loadData: set to 0 for a new tab or a pull-down, and raised by one for each
     * pull-up page of limit (20) rows.
     */
    private int start;
    private int limit=20;
    /**
     * Total row count from the last successful loadData reply; pull-up compares it with
     * all_list.size() to decide whether another page exists.
     */
    private int total;
    private String keyText = "";
    /**
     * Empty means no type filter (the "全部" tab); otherwise it holds the selected tab's type id as
     * text.
     */
    private String typeId = "";
    /**
     * Keyed by dish id, seeded from select and handed to the adapter together with noSelect.
     */
    private Map<Integer, DishsTable> selectMap;//被选中的菜品


    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_select);
        App.addActivity(this);
        ButterKnife.bind(this);
        tv_title.setText("选择菜品");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            noSelect = (List<DishsTable>) getIntent().getSerializableExtra("list");
            select = (List<DishsTable>) getIntent().getSerializableExtra("select");
            // initView must run before getFoodType, because the tab listener it installs is what
            // reacts to the tabs that the type reply adds.
            initView();
            getFoodType();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // Submit reads the selection from the adapter, not from the selectMap field; an
                // empty map only shows a toast and keeps the screen open.
                Map<Integer, DishsTable> selectMap = adapter.getSelectMap();
                if (selectMap.size()==0){
                    UIUtil.doToast("请选择菜品");
                }else {
                    intent = new Intent();
                    intent.putExtra("map", (Serializable) selectMap);
                    // The result code is 1, not RESULT_OK (-1), so the caller must test for 1; the
                    // map travels under "map" and must be Serializable at runtime.
                    setResult(1, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        all_list = new ArrayList<>();
        selectMap = new HashMap<>();
        if (noSelect == null) {
            noSelect = new ArrayList<>();
        }
        if (select == null) {
            select = new ArrayList<>();
        }
        // If select contains the same dish id twice, only the last entry is kept.
        for (int i = 0; i < select.size(); i++) {
            selectMap.put(select.get(i).getDish_id(), select.get(i));
        }

        // Tab切换事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is unboxed to int, so every tab tag must be an Integer; "全部" is tagged
                // 0, so a type whose id is 0 would also be treated as no filter.
                int tag = (int) tab.getTag();
                // start is reset so the new filter loads its first page, and the reply to that
                // page clears all_list.
                start = 0;
                if (tag == 0) {
                    typeId = "";
                    loadData();
                } else {
                    typeId = tag + "";
                    loadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 列表与刷新设置
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives all_list itself, so the clears and appends in loadData show up once
        // notifyDataSetChanged runs.
        adapter = new FoodDishAdapter(this, all_list, noSelect, selectMap);
        adapter.setOnItemListener(new FoodDishAdapter.OnItemListener() {
            @Override
            public void onClicked(final int position) {
                intent = new Intent(FoodMenuSelectActivity.this, FoodMenuDetailActivity.class);
                // position indexes all_list, the same list the adapter shows, so it maps to the
                // tapped dish.
                intent.putExtra("id",all_list.get(position).getDish_id());
                startActivity(intent);
            }
        });
        mRvList.setAdapter(adapter);
        ulView.setBaseHeaderAdapter(new TraditionHeaderAdapter(getApplicationContext()));
        ulView.setBaseFooterAdapter(new TraditionFooterAdapter(getApplicationContext()));
        /**
         * 下拉刷新
         */
        ulView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                start = 0;
                // loadData runs 200 ms after the gesture, and onHeaderRefreshComplete is called
                // right after loadData has been invoked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        ulView.onHeaderRefreshComplete();
                    }
                }, 200);
            }
        });

        /**
         * 上拉加载更多
         */
        ulView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // With total 45 and 40 rows loaded, another page is requested; with total 40 and
                // 40 loaded, or with both still 0 before any reply, only the toast is shown.
                if (total<=all_list.size()){
                    UIUtil.doToast("暂无更多数据!");
                    ulView.onFooterRefreshComplete();
                }else {
                    // start is raised before the delayed load, so the reply for this page is
                    // appended rather than clearing the list.
                    start++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                            ulView.onFooterRefreshComplete();
                        }
                    }, 500);
                }

            }
        });
    }

    /**
     * 获取所有菜品信息
     */
    private void loadData() {
        WSOGetDishRecordsInRestaurant wsog = new WSOGetDishRecordsInRestaurant();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsog) {

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // start 0 means a fresh first page, so old rows are dropped; this happens before
                // the response is checked.
                if (start==0){
                    all_list.clear();
                }
                if (null == wsog.getResponse() || null == wsog.getResponse().getDataBase()) {
                    UIUtil.doToast(R.string.data_fail);
                    return;
                }
                // total is overwritten by every successful reply, whatever page it answers.
                total = wsog.getResponse().getTotal();
                List<DishsTable> dishs_tables = wsog.getResponse().getDataBase().getDishs_table();
                // A null page list leaves all_list unchanged and the adapter is not notified.
                if (dishs_tables != null) {
                    all_list.addAll(dishs_tables);
                    adapter.setList(all_list);
                    adapter.notifyDataSetChanged();
                }
            }
        }));
        wsog.reqData(id,typeId,start,limit, "");
    }

    /**
     * 获取菜品分类
     */
    private void getFoodType() {
        WSOGetTypeDictCommon wsog = new WSOGetTypeDictCommon();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsog) {

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Without a response body no tabs are added, so no tab event fires and the list
                // stays empty until a pull-down refresh.
                if (wsog.getResponse() != null && wsog.getResponse().getDataBase() != null) {
                    List<CommonDict> common_dict = wsog.getResponse().getDataBase().getCommon_dict();
                    // An empty type list still adds "全部", whose tab event triggers loadData.
                    if (common_dict != null) {
                        initTab(common_dict);
                    }
                }
            }
        }));
        wsog.reqData(id, 114, "");
    }

    /**
     * 添加tab 页
     */
    private void initTab(List<CommonDict> common_dict) {
        // Clearing first means "全部" is added to an empty TabLayout, which selects it and fires
        // onTabSelected; a repeated reply rebuilds the tabs instead of duplicating them.
        tabLayout.removeAllTabs();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0));
        for (int i = 0; i < common_dict.size(); i++) {
            // Each type tab is tagged with its type_id, which onTabSelected turns into the typeId
            // text.
            tabLayout.addTab(tabLayout.newTab().setText(common_dict.get(i).getType_name()).setTag(common_dict.get(i).getType_id()));
        }
    }

    /**
     * 刷新 Activity接口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result 1 triggers a reload, and it reuses the current start and
        // typeId rather than going back to the first page.
        if (requestCode == 0 && resultCode == 1) {
            loadData();
        }
    }

}
