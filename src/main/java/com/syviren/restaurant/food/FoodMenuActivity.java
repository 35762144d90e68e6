/*
 * Shows a paged list of dishes filtered by category tabs, with delete, edit and detail actions on
 * each row. onCreate reads the "id" extra and requests the category list, and initTab rebuilds the
 * tabs from it. Selecting a tab resets start and typeId and calls loadData, the one place that
 * fetches dishes and merges them into all_list. Header pulls, footer pulls and successful deletes
 * also end in loadData, where start decides whether the list is replaced or appended to. Returning
 * from the submit or edit screen with result 1 re-requests the categories, which rebuilds the tabs
 * and reloads.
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
import com.syviren.restaurant.adapter.food.FoodMenuAdapter;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.ui.ultimateRefreshView.TraditionFooterAdapter;
import com.syviren.ui.ultimateRefreshView.TraditionHeaderAdapter;
import com.syviren.util.DialogUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSODeleteDishRecords;
import com.syviren.webservice.service.food.WSOGetDishRecordsInRestaurant;
import com.syviren.webservice.service.food.WSOGetTypeDictCommon;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ul)
    UltimateRefreshView ulView;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private FoodMenuAdapter adapter;
    /**
     * Backing list shared with the adapter; loadData clears it only when start is 0 and otherwise
     * appends each response to it.
     */
    private List<DishsTable> all_list;
    /**
     * start is the paging value sent with each request: it is reset to 0 for a fresh load and
     * raised by one per footer pull. total is the count from the last response, and limit fixes
     * the page size at 20.
     */
    private int start, total, limit = 20;
    private String keyText = "";
    /**
     * An empty string means no category filter; otherwise it holds the selected tab's tag as text.
     */
    private String typeId = "";
    private Intent intent;
    /**
     * Taken from the launching intent's "id" extra, 0 when absent, and passed to every dish and
     * category request and to the submit screen.
     */
    private int id;

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu);
        App.addActivity(this);
        ButterKnife.bind(this);
        tv_title.setText("菜谱");

        initView();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            // Dishes are not loaded here directly; the first load happens when the rebuilt tab
            // layout selects its first tab.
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
                intent = new Intent(this, FoodMenuSubmitActivity.class);
                intent.putExtra("id", id);
                // Request code 0 is shared with the edit screen, so onActivityResult handles both
                // the same way.
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void initView() {
        all_list = new ArrayList<>();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the category id set in initTab, with 0 reserved for the all tab.
                // start is reset so the new filter replaces the list instead of appending to it.
                int checkedId = (int) tab.getTag();
                start = 0;
                if (checkedId == 0) {//为全部的时候，无须传参
                    typeId = "";
                    loadData();
                } else {
                    typeId = "" + checkedId;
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
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FoodMenuAdapter(this, all_list);
        adapter.setOnItemListener(new FoodMenuAdapter.OnItemListener() {
            @Override
            public void onClicked(final int position, int action) {
                if (action == 0) {//删除
                    DialogUtil.customDialog(FoodMenuActivity.this, "确认删除这条记录吗？", "", "", new DialogUtil.DialogSelectListener() {
                        @Override
                        public void yes(String e) {
                            // The row is looked up again at confirmation, using the position
                            // captured when it was tapped.
                            onDelete(all_list.get(position).getDish_id());
                        }

                        @Override
                        public void no() {

                        }
                    });
                } else if (action == 1) {//编辑
                    intent = new Intent(FoodMenuActivity.this, FoodMenuEditActivity.class);
                    intent.putExtra("id", all_list.get(position).getDish_id());
                    intent.putExtra("type", 1);
                    // Edit is started for a result so that a result code of 1 refreshes the
                    // screen; the detail screen is started without one.
                    FoodMenuActivity.this.startActivityForResult(intent, 0);
                } else if (action == 2) {//详情
                    intent = new Intent(FoodMenuActivity.this, FoodMenuDetailActivity.class);
                    intent.putExtra("id", all_list.get(position).getDish_id());
                    FoodMenuActivity.this.startActivity(intent);
                }
            }
        });
        mRvList.setAdapter(adapter);
        ulView.setBaseHeaderAdapter(new TraditionHeaderAdapter(getApplicationContext()));
        ulView.setBaseFooterAdapter(new TraditionFooterAdapter(getApplicationContext()));
        ulView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(final UltimateRefreshView ultimateRefreshView) {
                start = 0;
                // The delay lets the pull animation show. The indicator is then closed right after
                // the request is sent, not when the response arrives, and the old rows stay until
                // loadData's callback clears them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        ulView.onHeaderRefreshComplete();
                    }
                }, 200);
            }
        });
        ulView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView ultimateRefreshView) {
                // Example: with total 45 and 40 rows held, 40 < 45, so start is raised and the
                // next page is requested. Once 45 rows are held, 45 <= 45 and the pull only shows
                // a toast. Before any response total is still 0, so a footer pull only toasts.
                if (total <= all_list.size()) {
                    UIUtil.doToast("暂无更多数据!");
                    ulView.onFooterRefreshComplete();
                } else {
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
     * 删除指定菜品
     */
    private void onDelete(int dishId) {
        WSODeleteDishRecords wso = new WSODeleteDishRecords();
        wso.setHandler(new SimpleHandler(new DummyMessageHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Only error code 0 counts as success; any other code is ignored without a
                // message.
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("删除成功");
                    // Reloads from the first page, so the list is cleared before the dishes are
                    // added again.
                    start = 0;
                    loadData();
                }
            }
        }));
        wso.reqData(dishId);
    }

    /**
     * 加载菜谱数据
     */
    private void loadData() {
        WSOGetDishRecordsInRestaurant wso = new WSOGetDishRecordsInRestaurant();
        wso.setHandler(new SimpleHandler(new DummyMessageHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                WSOGetDishRecordsInRestaurant wso = (WSOGetDishRecordsInRestaurant) this.wso;
                // Clearing in the callback, not before the request, keeps the old rows on screen
                // while waiting. A start of 0 replaces the list and any other start appends to it.
                if (start == 0) all_list.clear();
                // When the response or its data part is missing, a toast is shown and total keeps
                // its previous value.
                if (wso.getResponse() == null || wso.getResponse().getDataBase() == null) {
                    UIUtil.doToast(R.string.data_fail);
                } else {
                    total = wso.getResponse().getTotal();
                    List<DishsTable> temp_list = wso.getResponse().getDataBase().getDishs_table();
                    if (temp_list != null) {
                        all_list.addAll(temp_list);
                        // The adapter already holds all_list from construction; passing it again
                        // and notifying redraws every row.
                        adapter.setList(all_list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }));
        // Sends the intent id, the category filter, the paging value, the fixed page size and an
        // empty string.
        wso.reqData(id, typeId, start, limit, "");
    }

    /**
     * 加载菜品分类
     */
    private void getFoodType() {
        WSOGetTypeDictCommon wso = new WSOGetTypeDictCommon();
        wso.setHandler(new SimpleHandler(new DummyMessageHandler(this, wso) {
            @Override
            protected void doSuccess(WSOResponse<?> pData) {
                WSOGetTypeDictCommon wso = (WSOGetTypeDictCommon) this.wso;
                // When the response or its data is missing, the tabs are left as they were and no
                // dishes load.
                if (wso.getResponse() != null && wso.getResponse().getDataBase() != null) {
                    List<CommonDict> list = wso.getResponse().getDataBase().getCommon_dict();
                    // An empty category list still gets the "all" tab, whose selection loads the
                    // dishes.
                    if (list != null) {
                        initTab(list);
                    }
                }
            }
        }));
        // Requests the category dictionary with the intent id, the constant 114 and an empty
        // string.
        wso.reqData(id, 114, "");
    }

    private void initTab(List<CommonDict> list) {
        // After the old tabs are removed, the first tab added to the empty layout, the all tab
        // with tag 0, becomes selected. That fires onTabSelected and loads the unfiltered list, so
        // a previously chosen category is not kept.
        tabLayout.removeAllTabs();
        // Scrollable mode lets any number of categories sit on one row.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0));
        for (CommonDict dict : list) {
            tabLayout.addTab(tabLayout.newTab().setText(dict.getType_name()).setTag(dict.getType_id()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the submit and edit screens use request code 0. Only a result code of 1 reloads the
        // categories and then the dishes; any other result leaves the screen unchanged.
        if (requestCode == 0 && resultCode == 1) {
            getFoodType();
        }
    }
}
