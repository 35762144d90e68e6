/*
 * Loads one takeout order by the "id" extra and renders it in three areas: a multi-line text
 * summary, one row per ordered dish, and the user's evaluations when there are any. initData sends
 * the request and checks that at least one order came back before show reads the first element.
 * show tolerates missing detail or evaluation lists.
 */
package com.syviren.restaurant.food;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.EvalTable;
import com.syviren.entity.MenuDetail;
import com.syviren.entity.food.FoodOrder;
import com.syviren.entity.food.GetFoodDataBase;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.restaurant.adapter.food.FoodOrderListAdapter;
import com.syviren.restaurant.base.BaseActivity;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOGetOneTakeoutOrderNewLemon;

/**
 * 订单详情：订单信息、所点菜品和评价，intent 的 id 为 order_id
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Indexed by shipping_method; slot 0 is never shown because show accepts only values 1 to 3.
     */
    private static final String[] SHIPPING = {"", "外卖", "自取", "堂食"};

    @Override
    protected boolean initIsOpenKeyboardEvent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        App.addActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing "id" extra requests order 0.
        initData(getIntent().getIntExtra("id", 0));
    }

    private void initData(int id) {
        final WSOGetOneTakeoutOrderNewLemon wsoOrder = new WSOGetOneTakeoutOrderNewLemon();
        wsoOrder.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoOrder) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // Any missing level of the response, or an empty order list, ends with a failure
                // toast and leaves the page unfilled, which lets show assume get(0) is safe.
                if (wsoOrder.getResponse() == null || wsoOrder.getResponse().getDataBase() == null
                        || wsoOrder.getResponse().getDataBase().getOne_order() == null
                        || wsoOrder.getResponse().getDataBase().getOne_order().isEmpty()) {
                    UIUtil.doToast(R.string.data_fail);
                    return;
                }
                show(wsoOrder.getResponse().getDataBase());
            }
        }));
        wsoOrder.reqData(id);
    }

    private void show(GetFoodDataBase data) {
        // Only the first order in one_order is displayed.
        FoodOrder order = data.getOne_order().get(0);
        int state = order.getOrder_state();
        ((TextView) findViewById(R.id.tv_state)).setText(state >= 0 && state < FoodOrderListAdapter.STATES.length ? FoodOrderListAdapter.STATES[state] : "");
        StringBuilder info = new StringBuilder();
        info.append("餐厅：").append(order.getRestaurant_name());
        info.append("\n订单编号：").append(order.getOrder_no());
        info.append("\n下单时间：").append(order.getRecord_date());
        int shipping = order.getShipping_method();
        // For example, shipping 2 shows 自取, while 0 or 4 leaves the value after the label empty.
        info.append("\n取餐方式：").append(shipping > 0 && shipping < SHIPPING.length ? SHIPPING[shipping] : "");
        if (!TextUtils.isEmpty(order.getScheduled_receive_time())) {
            info.append("\n取餐时间：").append(order.getScheduled_receive_time());
        }
        // Receiver name, phone and address are shown only for shipping method 1.
        if (shipping == 1) {
            info.append("\n收货人：").append(order.getReceiver_name()).append(" ").append(order.getReceiver_phone());
            info.append("\n地址：").append(order.getReceiver_address());
        }
        if (!TextUtils.isEmpty(order.getOrder_memo())) {
            info.append("\n备注：").append(order.getOrder_memo());
        }
        // The cancellation reason appears only when the order state is 5 and a reason is stored;
        // FoodOrderCancelActivity sends 5 together with the reason.
        if (state == 5 && !TextUtils.isEmpty(order.getRemove_memo())) {
            info.append("\n取消原因：").append(order.getRemove_memo());
        }
        ((TextView) findViewById(R.id.tv_info)).setText(info);

        LinearLayout ll_dishes = findViewById(R.id.ll_dishes);
        // Clearing first keeps the rows from doubling if show runs again on the same layout.
        ll_dishes.removeAllViews();
        if (data.getOne_order_detail() != null) {
            for (MenuDetail detail : data.getOne_order_detail()) {
                // Inflating with the parent but attachToRoot false applies ll_dishes's layout
                // params, while addView below does the attaching; a taste, when set, is added in
                // full-width parentheses, so dish A with taste B reads A（B）.
                View row = LayoutInflater.from(this).inflate(R.layout.item_order_dish, ll_dishes, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(detail.getTaste_name())
                        ? detail.getDish_name() : detail.getDish_name() + "（" + detail.getTaste_name() + "）");
                ((TextView) row.findViewById(R.id.tv_num)).setText("x" + detail.getOrder_quality());
                ((TextView) row.findViewById(R.id.tv_price)).setText("¥ " + detail.getDish_price());
                ll_dishes.addView(row);
            }
        }
        ((TextView) findViewById(R.id.tv_money)).setText("合计：¥ " + order.getOrder_money());

        TextView tv_pj = findViewById(R.id.tv_pj);
        // Evaluation text is built only for a non-empty list; otherwise tv_pj keeps the visibility
        // it has in the layout.
        if (data.getOne_order_eval() != null && !data.getOne_order_eval().isEmpty()) {
            StringBuilder pj = new StringBuilder("我的评价");
            for (EvalTable eval : data.getOne_order_eval()) {
                // Each evaluation adds a line with eva_dishs and its eva_total followed by 星, then
                // its content on its own line when that content is non-empty.
                pj.append("\n").append(eval.getEva_dishs()).append("  ").append(eval.getEva_total()).append("星");
                if (!TextUtils.isEmpty(eval.getEva_content())) {
                    pj.append("\n").append(eval.getEva_content());
                }
            }
            tv_pj.setText(pj);
            tv_pj.setVisibility(View.VISIBLE);
        }
    }
}
