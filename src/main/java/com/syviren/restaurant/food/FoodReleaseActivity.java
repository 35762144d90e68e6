/*
 * Lets a user pick a restaurant, a date and the dishes for up to four sections (an all-day section
 * plus breakfast, lunch and dinner), adjust per-dish totals and limits, and submit everything as
 * one takeout menu to a web service. The restaurant list loads from the network at start, and the
 * first restaurant becomes the default. Its opening-time fields decide which sections are visible.
 * Each section's dishes are chosen in FoodMenuSelectActivity and come back through
 * onActivityResult under request codes 0 to 3, while the date and per-dish edits come back under
 * codes 4 and 5. The four section lists are the shared state: the adapter callbacks, the result
 * handler, the save path and clearData all read or rewrite them, and the type number 0 to 3 stored
 * on each dish ties it to its list.
 */
package com.syviren.restaurant.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.food.DishsTable;
import com.syviren.entity.food.Restaurant;
import com.syviren.entity.food.SubmitMenuDetail;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodReleaseAdapter;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetAllRestaurantTable;
import com.syviren.webservice.service.food.WSOSaveTakeoutMenu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FoodReleaseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_ct)
    TextView tv_ct;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_breakfast)
    RelativeLayout rl_breakfast;
    @BindView(R.id.rl_lunch)
    RelativeLayout rl_lunch;
    @BindView(R.id.rl_dinner)
    RelativeLayout rl_dinner;

    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_breakfast)
    RecyclerView rv_breakfast;
    @BindView(R.id.rv_lunch)
    RecyclerView rv_lunch;
    @BindView(R.id.rv_dinner)
    RecyclerView rv_dinner;

    /**
     * Reused by every screen this activity starts; each handler builds a fresh Intent before
     * filling it.
     */
    private Intent intent;
    /**
     * Restaurant picker, rebuilt from the current restaurant list every time the restaurant label
     * is tapped.
     */
    private OptionsPickerView pickerView;

    /**
     * Scratch reference that each handler points at whichever section's adapter it is refreshing,
     * so after any handler it may belong to any of the four lists.
     */
    private FoodReleaseAdapter adapter;
    /**
     * Kept so every adapter created later in onActivityResult routes clicks, edits and deletes to
     * the same callbacks; their type argument 0 to 3 picks the list (all-day, breakfast, lunch,
     * dinner).
     */
    private FoodReleaseAdapter.OnItemListener itemListener;
    /**
     * own_list holds the all-day section, fast_list breakfast, lunch_list lunch and dinner_list
     * dinner; all_list is only rebuilt as the union of the three meal lists just before the
     * all-day selection screen opens.
     */
    private List<DishsTable> all_list,own_list,fast_list,lunch_list,dinner_list;
    /**
     * Menu date, from the launching intent's "date" extra or from FoodDateActivity; it must be
     * non-empty before saving.
     */
    private String date;
    /**
     * Every restaurant returned by the service; null until the request succeeds with data.
     */
    private List<Restaurant> restaurants;
    private int menu_type;
    /**
     * Currently chosen restaurant; null until the list arrives with at least one entry, and each
     * action that needs it shows a toast and stops while it is null.
     */
    private Restaurant restaurant;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_release);
        App.addActivity(this);
        // Views must be bound before the title, date label and lists below are touched, since
        // every annotated field is null until bind runs.
        ButterKnife.bind(this);
        tv_title.setText("菜品发布");
        // The right header text is made visible because it is the submit action handled in
        // onViewClick.
        tv_right.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // If the extra is absent, date stays null and saving is blocked until a date is
            // chosen.
            date = getIntent().getStringExtra("date");
            tv_date.setText(date);
        }
        // The lists and layout managers must exist before the restaurant request goes out, because
        // its callback and every click handler read them.
        initView();
        getRestaurant();
    }
    private void initView() {
        all_list = new ArrayList<>();
        own_list = new ArrayList<>();
        fast_list = new ArrayList<>();
        lunch_list = new ArrayList<>();
        dinner_list = new ArrayList<>();

        rv_all.setLayoutManager(new LinearLayoutManager(this));
        rv_breakfast.setLayoutManager(new LinearLayoutManager(this));
        rv_lunch.setLayoutManager(new LinearLayoutManager(this));
        rv_dinner.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FoodReleaseAdapter(this, all_list);
        // The listener is attached here and also saved in itemListener, so adapters created later
        // in onActivityResult reuse the same callbacks.
        adapter.setOnItemListener(itemListener = new FoodReleaseAdapter.OnItemListener() {
            @Override
            public void onItemClicked(int position,int type) {
                intent = new Intent(FoodReleaseActivity.this, FoodMenuDetailActivity.class);
                if (type == 0) {
                    intent.putExtra("id", own_list.get(position).getDish_id());
                } else if (type == 1) {
                    intent.putExtra("id", fast_list.get(position).getDish_id());
                } else if (type == 2) {
                    intent.putExtra("id", lunch_list.get(position).getDish_id());
                } else if (type == 3) {
                    intent.putExtra("id", dinner_list.get(position).getDish_id());
                }
                startActivity(intent);
            }

            @Override
            public void onItemEdit(int position,int type) {
                intent = new Intent(FoodReleaseActivity.this, FoodLimintActivity.class);
                if (type == 0) {
                    intent.putExtra("dish", own_list.get(position));
                } else if (type == 1) {
                    intent.putExtra("dish", fast_list.get(position));
                } else if (type == 2) {
                    intent.putExtra("dish", lunch_list.get(position));
                } else if (type == 3) {
                    intent.putExtra("dish", dinner_list.get(position));
                }
                startActivityForResult(intent, 5);
            }

            @Override
            public void onItemDelete(int position,int type) {
                if (type == 0) {
                    own_list.remove(position);
                    adapter = (FoodReleaseAdapter) rv_all.getAdapter();
                    adapter.setList(own_list);
                    rv_all.setAdapter(adapter);
                } else if (type == 1) {
                    fast_list.remove(position);
                    adapter = (FoodReleaseAdapter) rv_breakfast.getAdapter();
                    adapter.setList(fast_list);
                    rv_breakfast.setAdapter(adapter);
                } else if (type == 2) {
                    lunch_list.remove(position);
                    adapter = (FoodReleaseAdapter) rv_lunch.getAdapter();
                    adapter.setList(lunch_list);
                    adapter.notifyDataSetChanged();
                } else if (type == 3) {
                    dinner_list.remove(position);
                    adapter = (FoodReleaseAdapter) rv_dinner.getAdapter();
                    adapter.setList(dinner_list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * One handler for the back button, the submit text, the restaurant and date labels and the
     * four section buttons; the clicked view's id selects the action.
     */
    @OnClick({R.id.img_back, R.id.img_all, R.id.img_breakfast, R.id.img_lunch, R.id.img_dinner, R.id.tv_ct, R.id.tv_date, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Checks run in this order: restaurant, then date, then at least one dish across the
            // four sections; the first failure shows a toast and nothing is sent.
            case R.id.tv_right:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    UIUtil.doToast("请选择日期");
                    return;
                }
                // Example: a single lunch dish with the other three sections empty passes this
                // check.
                if ((own_list.size() <= 0) && (fast_list.size() <= 0) && (lunch_list.size() <= 0) && dinner_list.size() <= 0) {
                    UIUtil.doToast("请选择菜品");
                    return;
                }

                saveData();
                break;
            case R.id.tv_ct:
                if (restaurants != null && restaurants.size() > 0) {
                    // Picker options are the restaurant names in list order, so options1 is also
                    // an index into restaurants.
                    List<String> plist = new ArrayList<>();
                    for (int i = 0; i < restaurants.size(); i++) {
                        plist.add(restaurants.get(i).getRestaurant_name());
                    }
                    //条件选择器初始化
                    pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Picking the restaurant already chosen changes nothing; picking
                            // another one switches the label, recomputes which sections are
                            // visible and discards every current selection.
                            if (restaurant.getId()!=restaurants.get(options1).getId()){
                                restaurant = restaurants.get(options1);
                                tv_ct.setText(restaurant.getRestaurant_name());
                                showTime();
                                clearData();
                            }
                        }
                    }).build();
                    pickerView.setPicker(plist);
                    pickerView.show();
                } else {
                    UIUtil.doToast("暂无餐厅");
                }
                break;
            case R.id.tv_date:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                // Opens FoodDateActivity for this restaurant; the chosen date comes back under
                // request code 4.
                intent = new Intent(FoodReleaseActivity.this, FoodDateActivity.class);
                intent.putExtra("id", restaurant.getId());
                startActivityForResult(intent, 4);
                break;
            case R.id.img_all:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                // For the all-day section the screen receives the union of breakfast, lunch and
                // dinner dishes as "list" and the current all-day picks as "select"; e.g. 2
                // breakfast, 1 lunch and 0 dinner dishes give a 3-entry list with the breakfast
                // dishes first.
                all_list.clear();
                all_list.addAll(fast_list);
                all_list.addAll(lunch_list);
                all_list.addAll(dinner_list);
                intent = new Intent(FoodReleaseActivity.this, FoodMenuSelectActivity.class);
                intent.putExtra("id", restaurant.getId());
                intent.putExtra("list", (Serializable) all_list);
                intent.putExtra("select", (Serializable) own_list);
                startActivityForResult(intent, 0);
                break;
            case R.id.img_breakfast:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                // Each meal section instead passes the all-day picks as "list" and its own picks
                // as "select"; the request code 1, 2 or 3 tells onActivityResult which list to
                // replace.
                intent = new Intent(FoodReleaseActivity.this, FoodMenuSelectActivity.class);
                intent.putExtra("id", restaurant.getId());
                intent.putExtra("list", (Serializable) own_list);
                intent.putExtra("select", (Serializable) fast_list);
                startActivityForResult(intent, 1);
                break;
            case R.id.img_lunch:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                intent = new Intent(FoodReleaseActivity.this, FoodMenuSelectActivity.class);
                intent.putExtra("id", restaurant.getId());
                intent.putExtra("list", (Serializable) own_list);
                intent.putExtra("select", (Serializable) lunch_list);
                startActivityForResult(intent, 2);
                break;
            case R.id.img_dinner:
                if (restaurant == null) {
                    UIUtil.doToast("请选择餐厅");
                    return;
                }
                intent = new Intent(FoodReleaseActivity.this, FoodMenuSelectActivity.class);
                intent.putExtra("id", restaurant.getId());
                intent.putExtra("list", (Serializable) own_list);
                intent.putExtra("select", (Serializable) dinner_list);
                startActivityForResult(intent, 3);
                break;
        }
    }

    /**
     * Flattens the four lists, in the order all-day, breakfast, lunch, dinner, into one menu
     * detail entry per dish; numeric fields become strings by appending "", so a dish id of 12 is
     * sent as "12".
     */
    private void saveData() {
        SubmitMenuDetail submitMenuDetail = new SubmitMenuDetail();
        List<SubmitMenuDetail.MenuDetailBean> menuDetailBeans = new ArrayList<>();
        if (own_list.size() > 0) {
            for (DishsTable table : own_list) {
                SubmitMenuDetail.MenuDetailBean menuDetailBean = new SubmitMenuDetail.MenuDetailBean();
                menuDetailBean.setDish_id(table.getDish_id()+"");
                // menu_type comes from the type stored on the dish, which onActivityResult sets to
                // 0 to 3 from the section it was picked in.
                menuDetailBean.setMenu_type(table.getType() +"");
                menuDetailBean.setDish_price(table.getDish_price());
                menuDetailBean.setDish_priceunit(table.getDish_priceunit());
                menuDetailBean.setTakeout_total(table.getDish_total() +"");
                menuDetailBean.setTakeout_limit(table.getDish_limit() +"");
                menuDetailBeans.add(menuDetailBean);
            }
        }
        if (fast_list.size() > 0) {
            for (DishsTable table : fast_list) {
                SubmitMenuDetail.MenuDetailBean menuDetailBean = new SubmitMenuDetail.MenuDetailBean();
                menuDetailBean.setDish_id(table.getDish_id()+"");
                menuDetailBean.setMenu_type(table.getType() +"");
                menuDetailBean.setDish_price(table.getDish_price());
                menuDetailBean.setDish_priceunit(table.getDish_priceunit());
                menuDetailBean.setTakeout_total(table.getDish_total() +"");
                menuDetailBean.setTakeout_limit(table.getDish_limit()+"" );
                menuDetailBeans.add(menuDetailBean);
            }
        }
        if (lunch_list.size() > 0) {
            for (DishsTable table : lunch_list) {
                SubmitMenuDetail.MenuDetailBean menuDetailBean = new SubmitMenuDetail.MenuDetailBean();
                menuDetailBean.setDish_id(table.getDish_id()+"");
                menuDetailBean.setMenu_type(table.getType() +"");
                menuDetailBean.setDish_price(table.getDish_price());
                menuDetailBean.setDish_priceunit(table.getDish_priceunit());
                menuDetailBean.setTakeout_total(table.getDish_total() +"");
                menuDetailBean.setTakeout_limit(table.getDish_limit()+"" );
                menuDetailBeans.add(menuDetailBean);
            }
        }
        if (dinner_list.size() > 0) {
            for (DishsTable table : dinner_list) {
                SubmitMenuDetail.MenuDetailBean menuDetailBean = new SubmitMenuDetail.MenuDetailBean();
                menuDetailBean.setDish_id(table.getDish_id() +"");
                menuDetailBean.setMenu_type(table.getType() +"");
                menuDetailBean.setDish_price(table.getDish_price());
                menuDetailBean.setDish_priceunit(table.getDish_priceunit());
                menuDetailBean.setTakeout_total(table.getDish_total()+"");
                menuDetailBean.setTakeout_limit(table.getDish_limit()+"");
                menuDetailBeans.add(menuDetailBean);
            }
        }

        submitMenuDetail.setMenu_detail(menuDetailBeans);
        onsubmit(submitMenuDetail);
    }
    /**
     * Sends the restaurant id, the date and the built menu to the save service; the screen closes
     * only when the response's error code is 0, and for any other code this callback does nothing
     * further.
     */
    private void onsubmit(SubmitMenuDetail submitMenuDetail) {
        WSOSaveTakeoutMenu wsoSaveTakeoutMenu = new WSOSaveTakeoutMenu();
        wsoSaveTakeoutMenu.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoSaveTakeoutMenu) {
            @Override
            protected void doSuccess(final WSOResponse<?> response) {
                if (response.Error.getErrorCode() == 0) {
                    UIUtil.doToast("发布成功");
                    FoodReleaseActivity.this.finish();
                }
            }
        }));
        wsoSaveTakeoutMenu.reqData(restaurant.getId(), date, submitMenuDetail);
    }

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // The selection screen returns a map whose values are the chosen dishes; the
                    // all-day list is replaced by them in the map's iteration order, and each dish
                    // is stamped with type 0 so edits, deletes and saving can find its list.
                    Map<Integer, DishsTable> selectMap = (Map<Integer, DishsTable>) data.getSerializableExtra("map");
                    own_list.clear();
                    rv_all.removeAllViews();
                    for (DishsTable value : selectMap.values()) {
                        value.setType(0);
                        own_list.add(value);
                    }
                    // A new adapter bound to the refilled list and the shared listener replaces
                    // the old one, so the RecyclerView rebuilds every row.
                    adapter = new FoodReleaseAdapter(this, own_list);
                    adapter.setOnItemListener(itemListener);
                    rv_all.setAdapter(adapter);
                }
                break;
            case 1:
                if (resultCode == 1) {
                    Map<Integer, DishsTable> selectMap = (Map<Integer, DishsTable>) data.getSerializableExtra("map");
                    fast_list.clear();
                    rv_breakfast.removeAllViews();
                    for (DishsTable value : selectMap.values()) {
                        // Same replacement for breakfast with type 1; lunch and dinner below use
                        // types 2 and 3.
                        value.setType(1);
                        fast_list.add(value);
                    }
                    adapter = new FoodReleaseAdapter(this, fast_list);
                    adapter.setOnItemListener(itemListener);
                    rv_breakfast.setAdapter(adapter);
                }
                break;
            case 2:
                if (resultCode == 1) {
                    Map<Integer, DishsTable> selectMap = (Map<Integer, DishsTable>) data.getSerializableExtra("map");
                    lunch_list.clear();
                    rv_lunch.removeAllViews();
                    for (DishsTable value : selectMap.values()) {
                        value.setType(2);
                        lunch_list.add(value);
                    }
                    adapter = new FoodReleaseAdapter(this, lunch_list);
                    adapter.setOnItemListener(itemListener);
                    rv_lunch.setAdapter(adapter);
                }
                break;
            case 3:
                if (resultCode == 1) {
                    Map<Integer, DishsTable> selectMap = (Map<Integer, DishsTable>) data.getSerializableExtra("map");
                    dinner_list.clear();
                    rv_dinner.removeAllViews();
                    for (DishsTable value : selectMap.values()) {
                        value.setType(3);
                        dinner_list.add(value);
                    }
                    adapter = new FoodReleaseAdapter(this, dinner_list);
                    adapter.setOnItemListener(itemListener);
                    rv_dinner.setAdapter(adapter);
                }
                break;
            case 4:
                if (resultCode == 1) {
                    // The date picked in FoodDateActivity replaces the current one and its label.
                    date = data.getStringExtra("date");
                    tv_date.setText(date);
                }
                break;
            case 5:
                if (resultCode == 1) {
                    // The edited dish carries its section type; only the first entry in that list
                    // with the same dish id gets the new total and limit, and if none matches the
                    // list is redisplayed unchanged.
                    DishsTable table = (DishsTable) data.getSerializableExtra("dish");
                    int type = table.getType();
                    if (type == 0) {
                        for (int i = 0; i < own_list.size(); i++) {
                            if (own_list.get(i).getDish_id() == table.getDish_id()) {
                                // The total is stored through its string form, e.g. a total of 50
                                // is set as "50".
                                own_list.get(i).setDish_total(table.getDish_total() +"");
                                own_list.get(i).setDish_limit(table.getDish_limit());
                                break;
                            }
                        }
                        rv_all.removeAllViews();
                        // The section keeps its existing adapter, which is given the updated list
                        // and reattached so the rows redraw with the new values.
                        adapter = (FoodReleaseAdapter) rv_all.getAdapter();
                        adapter.setList(own_list);
                        rv_all.setAdapter(adapter);
                    } else if (type == 1) {
                        for (int i = 0; i < fast_list.size(); i++) {
                            if (fast_list.get(i).getDish_id() == table.getDish_id()) {
                                fast_list.get(i).setDish_total(table.getDish_total() +"");
                                fast_list.get(i).setDish_limit(table.getDish_limit());
                                break;
                            }
                        }
                        rv_breakfast.removeAllViews();
                        adapter = (FoodReleaseAdapter) rv_breakfast.getAdapter();
                        adapter.setList(fast_list);
                        rv_breakfast.setAdapter(adapter);
                    } else if (type == 2) {
                        for (int i = 0; i < lunch_list.size(); i++) {
                            if (lunch_list.get(i).getDish_id() == table.getDish_id()) {
                                lunch_list.get(i).setDish_total(table.getDish_total() +"");
                                lunch_list.get(i).setDish_limit(table.getDish_limit());
                                break;
                            }
                        }
                        rv_lunch.removeAllViews();
                        adapter = (FoodReleaseAdapter) rv_lunch.getAdapter();
                        adapter.setList(lunch_list);
                        rv_lunch.setAdapter(adapter);
                    } else if (type == 3) {
                        for (int i = 0; i < dinner_list.size(); i++) {
                            if (dinner_list.get(i).getDish_id() == table.getDish_id()) {
                                dinner_list.get(i).setDish_total(table.getDish_total() +"");
                                dinner_list.get(i).setDish_limit(table.getDish_limit());
                                break;
                            }
                        }
                        rv_dinner.removeAllViews();
                        adapter = (FoodReleaseAdapter) rv_dinner.getAdapter();
                        adapter.setList(dinner_list);
                        rv_dinner.setAdapter(adapter);
                    }
                }
                break;
        }
    }

    /**
     * Called when the restaurant changes: empties all five lists and removes each section's row
     * views, then asks any attached adapter to refresh, so no dish from the previous restaurant
     * stays on screen or gets saved.
     */
    private void clearData() {
        all_list.clear();
        own_list.clear();
        fast_list.clear();
        lunch_list.clear();
        dinner_list.clear();
        rv_all.removeAllViews();
        // A section has no adapter until its first selection returns, hence the null check before
        // each refresh.
        if (rv_all.getAdapter() != null) {
            adapter = (FoodReleaseAdapter) rv_all.getAdapter();
            adapter.setList(own_list);
            adapter.notifyDataSetChanged();
        }
        rv_breakfast.removeAllViews();
        if (rv_breakfast.getAdapter() != null) {
            adapter = (FoodReleaseAdapter) rv_breakfast.getAdapter();
            adapter.notifyDataSetChanged();
        }
        rv_lunch.removeAllViews();
        if (rv_lunch.getAdapter() != null) {
            adapter = (FoodReleaseAdapter) rv_lunch.getAdapter();
            adapter.notifyDataSetChanged();
        }
        rv_dinner.removeAllViews();
        if (rv_dinner.getAdapter() != null) {
            adapter = (FoodReleaseAdapter) rv_dinner.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Requests every restaurant with an empty argument; on success the first restaurant becomes
     * the default and its sections are shown or hidden. If the response has no data, or the list
     * is empty, restaurant stays null, and with no data the picker reports that there are no
     * restaurants.
     */
    private void getRestaurant() {
        WSOGetAllRestaurantTable wsog = new WSOGetAllRestaurantTable();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsog) {
            @Override
            protected void doSuccess(final WSOResponse<?> response) {
                if (wsog.getResponse().getDataBase() != null) {
                    restaurants = wsog.getResponse().getDataBase().getRestaurant_table();
                    if (restaurants.size() > 0) {
                        restaurant = restaurants.get(0);
                        tv_ct.setText(restaurant.getRestaurant_name());
                        showTime();
                    }
                }
            }
        }));

        wsog.reqData("");
    }
    /**
     * A section row is visible only when the restaurant has both a start and an end time for it:
     * the yingye fields control the all-day row, zaocan breakfast, wucan lunch and wancan dinner.
     * For example, a breakfast start with an empty end hides the breakfast row. Hiding a row does
     * not clear the dishes already chosen for that section.
     */
    private void showTime() {
        if (restaurant != null) {
            if (!TextUtils.isEmpty(restaurant.getYingye_stime()) && !TextUtils.isEmpty(restaurant.getYingye_etime())) {
                rl_all.setVisibility(View.VISIBLE);
            } else {
                rl_all.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(restaurant.getZaocan_stime()) && !TextUtils.isEmpty(restaurant.getZaocan_etime())) {
                rl_breakfast.setVisibility(View.VISIBLE);
            } else {
                rl_breakfast.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(restaurant.getWucan_stime()) && !TextUtils.isEmpty(restaurant.getWucan_etime())) {
                rl_lunch.setVisibility(View.VISIBLE);
            } else {
                rl_lunch.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(restaurant.getWancan_stime()) && !TextUtils.isEmpty(restaurant.getWancan_etime())) {
                rl_dinner.setVisibility(View.VISIBLE);
            } else {
                rl_dinner.setVisibility(View.GONE);
            }
        }
    }
}
