/*
 * Shows one dish's details and lets the user change how many of it are in a cart, which is passed
 * in and out as a map from detail_id to that dish's selected entries. onCreate reads the dish, the
 * running unit count, the total fee, the table and the cart from the arguments. onCreateView binds
 * the views, fills them and starts a request whose response fills the review list and the picture
 * banner. The add, minus, taste-dialog and cart-popup paths each update menuDetail's num, sum,
 * total_fee and selectMap, then refresh the count, total and sum views. Back returns the cart to
 * the calling activity with result code 1; submit flattens the cart into a list for
 * FoodInfoActivity, and a result of 1 from it closes this screen with result 2.
 */
package com.syviren.restaurant.food.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.EvalTable;
import com.syviren.entity.ImageTable;
import com.syviren.entity.MenuDetail;
import com.syviren.entity.food.ResTable;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodPingJiaAdapter;
import com.syviren.restaurant.food.FoodInfoActivity;
import com.syviren.util.DialogUtil;
import com.syviren.util.NumberUtil;
import com.syviren.util.PopupWindowUtil;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetOneTakeoutMenuDetailNewLemon;
import com.syviren.widget.GlideRoundTransform;
import com.syviren.widget.MyBanner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class FoodDishesFragment extends SupportFragment {

    /**
     * The bound views below are assigned by ButterKnife.bind in onCreateView, so none of them can
     * be used before that call.
     */
    @BindView(R.id.mybanner)
    MyBanner myBanner;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_new)
    TextView tv_new;

    @BindView(R.id.tv_memo)
    TextView tv_memo;

    @BindView(R.id.cl_pj)
    RelativeLayout cl_pj;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.tv_sum)
    TextView tv_sum;

    @BindView(R.id.ll_jisuan)
    LinearLayout ll_jisuan;

    @BindView(R.id.img_add)
    ImageView img_add;

    @BindView(R.id.img_jian)
    ImageView img_jian;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_guige)
    TextView tv_guige;

    @BindView(R.id.rv_pj)
    RecyclerView rv_pj;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private View view;

    private Intent intent;

    private FoodPingJiaAdapter adapter;

    private int id;

    private List<MenuDetail> list;

    /**
     * Running count of units across the whole cart, not just this dish; it is seeded from the
     * "sum" argument and changed by every add, minus, dialog and popup path.
     */
    private int sum;

    /**
     * Running cart price, seeded from "total_fee" and updated only through NumberUtil add,
     * subtract and multiply.
     */
    private double total_fee;

    private int type;

    /**
     * The dish on screen; its num is this dish's count summed over all its tastes, and it is
     * changed in place as the user edits.
     */
    private MenuDetail menuDetail;

    private ResTable resTable;

    /**
     * Single-entry list that the no-taste add and minus paths clear, refill with menuDetail and
     * store under the dish's key, so a plain dish keeps exactly one entry.
     */
    List<MenuDetail> menulist;

    // detail_id -> selected entries of that dish
    private Map<Integer, List<MenuDetail>> selectMap;

    /**
     * The bundle is read in onCreate: "total_fee" as double, "sum" as int, "food" as MenuDetail,
     * "table" as ResTable and "map" as the cart.
     */
    public static FoodDishesFragment newInstance(Bundle bundle) {

        FoodDishesFragment fragment = new FoodDishesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must pass "food", because doSetView and initData read menuDetail without a null
        // check.
        if (getArguments() != null) {
            total_fee = getArguments().getDouble("total_fee");
            sum = getArguments().getInt("sum");
            menuDetail = (MenuDetail) getArguments().getSerializable("food");
            resTable = (ResTable)getArguments().getSerializable("table");
            // Unchecked cast; the map must have the same shape as the one the back path returns,
            // so the cart can make a round trip through this screen.
            selectMap = (Map<Integer, List<MenuDetail> >)getArguments().getSerializable("map");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_food_dishes, container, false);

        // Binding has to come before initView and initData, which both write to the bound views.
        ButterKnife.bind(this, view);

        initView();

        initData();

        return view;
    }

    private void initView() {

        menulist = new ArrayList<>();

        // A missing "map" argument means an empty cart; every later path reads selectMap without
        // checking it for null.
        if (selectMap == null) {
            selectMap = new HashMap<>();
        }

        doSetView();
    }

    private void doSetView() {
        tv_name.setText(menuDetail.getDish_name());
        tv_memo.setText(menuDetail.getDish_memo());
        tv_new.setText("¥ "+ menuDetail.getDish_price());
        tv_total.setText(total_fee +"");
        UIUtil.remind(tv_sum, sum);
        tv_num.setText(menuDetail.getNum()+"");

        // Picks the taste button or the plus/minus row from the dish's current count.
        initJisuan(menuDetail.getNum());

        // Only the layout manager is set here; the adapter is attached once the review data
        // arrives in initData.
        rv_pj.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initJisuan(int num) {
        // Only a dish with at least one taste and num 0 shows the taste button; an empty taste list
        // gets the plus/minus row, as in the click handling below.
        if (menuDetail.getTaste_list() != null && menuDetail.getTaste_list().size() > 0 && num == 0) {
            tv_guige.setVisibility(View.VISIBLE);
            ll_jisuan.setVisibility(View.GONE);
        } else {
            tv_guige.setVisibility(View.GONE);
            ll_jisuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Same as img_back: the possibly edited cart goes back with result code 1 before the
        // activity finishes.
        intent = new Intent();
        intent.putExtra("map", (Serializable) selectMap);
        getActivity().setResult(1, intent);
        getActivity().finish();
        return super.onBackPressedSupport();
    }

    @OnClick({R.id.img_back, R.id.rl_pay, R.id.tv_guige, R.id.img_jian, R.id.img_add, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                intent = new Intent();
                intent.putExtra("map", (Serializable) selectMap);
                getActivity().setResult(1, intent);
                getActivity().finish();
                break;
            case R.id.rl_pay:
                openShoppingCar(view);
                break;
            case R.id.tv_guige:
                //要判断是否达到了起售时间
                if (menuDetail.getSmins() < 0) {
                    UIUtil.doToast("还未到预定时间");
                    return;
                }

                //要判断剩余数量
                if (menuDetail.getNum() >= menuDetail.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }

                //要判断是否达到了限购数量
                if (menuDetail.getNum() >= (menuDetail.getTakeout_limit()-menuDetail.getOrder_quality())){
                    UIUtil.doToast("已达到限购");
                    return;
                }

                openGuige();
                break;
            case R.id.img_jian:
                //有规格时弹出购物车，没有规格直接减少数量
                if (menuDetail.getTaste_list() != null && menuDetail.getTaste_list().size() > 0) {
                    // A taste dish is reduced per taste inside the cart popup, so minus only opens
                    // it when the shown count is above 0.
                    int num = Integer.valueOf(tv_num.getText().toString().trim()).intValue();
                    if (num > 0) {
                        openShoppingCar(view);
                    }
                } else {
                    int num = menuDetail.getNum();
                    if (num > 0) {
                        num --;
                        // Example: price 12.5, total_fee 37.5 and num 3 become total_fee 25.0 and
                        // num 2, and sum drops by one.
                        total_fee = NumberUtil.subtract(total_fee, menuDetail.getDish_price());
                        sum --;
                        menuDetail.setNum(num);
                        // At zero the dish is removed from the map, so submit and the cart popup
                        // no longer see it.
                        if (num > 0) {
                            menulist.clear();
                            menulist.add(menuDetail);
                            selectMap.put(menuDetail.getDetail_id(), menulist);
                        } else {
                            selectMap.remove(menuDetail.getDetail_id());
                        }

                        tv_num.setText(num+"");
                        tv_total.setText(total_fee +"");
                        UIUtil.remind(tv_sum, sum);
                    }
                }
                break;
            case R.id.img_add:
                //要判断是否达到了起售时间
                if (menuDetail.getSmins() < 0) {
                    UIUtil.doToast("还未到预定时间");
                    return;
                }

                //要判断剩余数量
                if (menuDetail.getNum() >= menuDetail.getTakeout_remain()) {
                    UIUtil.doToast("余量不足");
                    return;
                }

                //要判断是否达到了限购数量
                if (menuDetail.getNum() >= (menuDetail.getTakeout_limit()-menuDetail.getOrder_quality())){
                    UIUtil.doToast("已达到限购");
                    return;
                }

                // A taste dish goes through the dialog, which adds or grows a per-taste entry; a
                // plain dish keeps one entry whose num is the count.
                if (menuDetail.getTaste_list() != null && menuDetail.getTaste_list().size() > 0) {
                    openGuige();
                } else {
                    int num = menuDetail.getNum();

                    num ++;
                    menuDetail.setNum(num);
                    sum ++;
                    total_fee = NumberUtil.add(total_fee, menuDetail.getDish_price());
                    menulist.clear();
                    menulist.add(menuDetail);
                    selectMap.put(menuDetail.getDetail_id(), menulist);

                    tv_num.setText(""+num);
                    tv_total.setText(total_fee +"");
                    UIUtil.remind(tv_sum, sum);
                }
                break;
            case R.id.tv_submit:
                // Submitting needs at least one dish in the cart.
                if (selectMap == null || selectMap.size() == 0) {
                    UIUtil.doToast("请选择菜品");
                    return;
                }

                // Every taste entry of every dish goes into one flat list; its order follows the
                // HashMap's iteration order.
                List<MenuDetail> list = new ArrayList<>();
                for (List<MenuDetail> detailList : selectMap.values()) {
                    list.addAll(detailList);
                }

                Bundle bundle = new Bundle();
                // Request code 0 below is the one onActivityResult checks for this activity's
                // result.
                bundle.putInt("type", 1);
                bundle.putInt("sum", sum);
                bundle.putDouble("total_fee", total_fee);
                bundle.putSerializable("table", resTable);
                bundle.putSerializable("list", (Serializable) list);

                intent = new Intent(getActivity(), FoodInfoActivity.class);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Builds the popup list from every entry in selectMap and refuses to open when there is no
     * entry or when their nums add up to 0.
     */
    private void openShoppingCar(View v) {
        List<MenuDetail> allList = new ArrayList<>();
        for (List<MenuDetail> detailList : selectMap.values()) {
            allList.addAll(detailList);
        }

        if (allList.isEmpty()) {
            UIUtil.doToast("请选择商品");
            return;
        }

        int count = 0;
        for (MenuDetail detail: allList) {
            count = count + detail.getNum();
        }

        if (count == 0) {
            UIUtil.doToast("请选择商品");
            return;
        }

        // Both callbacks rebuild the cart from the edited list; doSubmit then runs the tv_submit
        // branch of onViewClick through performClick.
        PopupWindowUtil.shoppingPopupWindow3(getActivity(), allList, v, new PopupWindowUtil.PopupWindowDingcanShoppingListener2() {
            @Override
            public void yes(List<MenuDetail> list) {
                loadView(list);
            }

            @Override
            public void doSubmit(List<MenuDetail> list) {
                loadView(list);

                tv_submit.performClick();
            }
        });
    }

    /**
     * Rebuilds the cart from the list the popup returns: for each key already in selectMap it
     * keeps only entries with a nonzero num and drops keys left empty, then derives sum, total_fee
     * and this dish's num from the whole list. Example: entries of num 2 at 10.0 and num 1 at 6.0
     * give sum 3 and total_fee 26.0.
     */
    private void loadView(List<MenuDetail> list) {
        total_fee = 0;
        sum = 0;

        int num = 0;

        Map<Integer, List<MenuDetail>> map = new HashMap<>();
        for (int i: selectMap.keySet()) {
            List<MenuDetail> matched = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (i == list.get(j).getDetail_id() && list.get(j).getNum() != 0) {
                        matched.add(list.get(j));
                }
            }

            if (matched.size() > 0) {
                map.put(i, matched);
            }
        }

        selectMap.clear();
        selectMap = map;

        for (MenuDetail detail: list) {
            sum += detail.getNum();
            double price = NumberUtil.multiply(detail.getDish_price(), detail.getNum());
            total_fee = NumberUtil.add(total_fee, price);
            // Adds up every taste entry of the dish on screen, so its count matches the popup's
            // edits.
            if (menuDetail.getDetail_id() == detail.getDetail_id()) {
                num += detail.getNum();
            }
        }

        menuDetail.setNum(num);
        tv_num.setText("" + num);
        tv_total.setText(total_fee +"");
        UIUtil.remind(tv_sum, sum);
        // Runs the control choice again, so a taste dish cut to 0 shows the taste button once
        // more.
        initJisuan(menuDetail.getNum());
    }

    /**
     * Opens the taste dialog; its yes callback adds the chosen count to the chosen taste's entry
     * and to the dish-wide count.
     */
    private void openGuige() {

        DialogUtil.selectGuiGe(getActivity(), menuDetail, new DialogUtil.DialogSelectGgListener() {
            @Override
            public void yes(int num, int tasteid, String tasteName) {
                // newDetail is built from menuDetail and becomes the stored taste entry, while
                // menuDetail keeps the count summed over all tastes.
                MenuDetail newDetail = new MenuDetail(menuDetail);

                if (num > 0) {
                    newDetail.setTasteid(tasteid);
                    newDetail.setTasteName(tasteName);

                    int numStrat = 0;
                    int total = 0;
                    int index = -1;
                    List<MenuDetail> listDetail = selectMap.get(newDetail.getDetail_id());

                    if (listDetail == null) {
                        listDetail = new ArrayList<>();
                    }

                    // Sums num over all tastes into total and the chosen taste's num into
                    // numStrat, remembering its index. Example: taste 1 at num 2 and taste 2 at
                    // num 1, choosing taste 2 with num 3, gives numStrat 1, total 3, a dish count
                    // of 6 and a taste-2 entry with num 4.
                    if (listDetail != null && listDetail.size() > 0) {
                        for (int i = 0; i < listDetail.size(); i++) {
                            if (listDetail.get(i).getTasteid() == tasteid) {
                                numStrat += listDetail.get(i).getNum();
                                index = i;
                            }

                            total += listDetail.get(i).getNum();
                        }
                    }

                    menuDetail.setNum(total+num);

                    if (index == -1) {
                        newDetail.setNum(num);
                        listDetail.add(newDetail);
                        selectMap.put(newDetail.getDetail_id(), listDetail);
                    } else {
                        newDetail.setNum(num+numStrat);
                        listDetail.set(index, newDetail);
                        selectMap.put(newDetail.getDetail_id(), listDetail);
                    }

                    // Only the newly chosen units are added to sum and total_fee, because earlier
                    // units were counted when they were first added.
                    sum += num;
                    double price = NumberUtil.multiply(newDetail.getDish_price(), num);
                    total_fee = NumberUtil.add(total_fee, price);

                    tv_num.setText(menuDetail.getNum()+"");
                    tv_total.setText(total_fee+"");
                    UIUtil.remind(tv_sum, sum);
                }

                // Runs even when num is 0, so the controls still match the count.
                initJisuan(menuDetail.getNum());
            }
        });
    }

    /**
     * Requests this dish's reviews and pictures by detail_id; on success the reviews fill rv_pj,
     * or the review block is hidden when there are none, and the picture URLs feed the banner.
     */
    private void initData() {
        WSOGetOneTakeoutMenuDetailNewLemon wsoTable = new WSOGetOneTakeoutMenuDetailNewLemon();
        wsoTable.setHandler(new SimpleHandler(new DummyMessageHandler(getActivity(), wsoTable) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                if (wsoTable.getResponse() != null && wsoTable.getResponse().getDataBase() != null) {
                    List<EvalTable> eva_table = wsoTable.getResponse().getDataBase().getEva_table();
                    if (eva_table != null && eva_table.size() > 0) {
                        adapter = new FoodPingJiaAdapter(getActivity(), eva_table);
                        rv_pj.setAdapter(adapter);
                    } else {
                        cl_pj.setVisibility(View.GONE);
                    }

                    // Both fields are filled in this handler just before initialize, which reads
                    // urls.
                    imageList = wsoTable.getResponse().getDataBase().getDish_pics();

                    urls = new ArrayList<>();

                    for (ImageTable imageTable : imageList) {
                        urls.add(imageTable.getPic_url_full());
                    }

                    initialize();
                }
            }
        }));

        wsoTable.reqData(menuDetail.getDetail_id());
    }

    private List<ImageTable> imageList;

    private List<String> urls = null;

    /**
     * Each banner image is loaded by Glide with a center crop, rounded corners of 10 and an error
     * image; the banner moves on every 3000 ms.
     */
    private void initialize() {
        myBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).transform(new CenterCrop(), new GlideRoundTransform(10))
                        .error(R.mipmap.icon_error).into(imageView);
            }
        });
        myBanner.setDelayTime(3000);
        myBanner.setImages(urls);
        myBanner.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 1 from the request made on submit closes this screen and reports result 2 to
        // its caller; any other result leaves it open.
        if (requestCode == 0 && resultCode == 1) {
            getActivity().setResult(2);
            getActivity().finish();
        }
    }
}
