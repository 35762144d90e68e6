/*
 * Lists orders with restaurant, state text, number, time and amount. Row taps and pay taps go to
 * OnItemListener, and cancel taps go to OnCancelListener. The type given at construction applies
 * to every row, and only type 2 shows the cancel and pay buttons. Listeners are looked up at click
 * time, so they may be set after binding, and a click with no listener set does nothing.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syviren.entity.food.FoodOrder;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 我的订单列表：type 2 待付款（带“取消订单”“立即支付”），3 未完成，5 已完成，6 已取消；点整行回调 onClicked
 */
public class FoodOrderListAdapter extends RecyclerView.Adapter<FoodOrderListAdapter.MyHolder> {

    /**
     * Indexed directly by order_state, so the order of these seven labels must match the state
     * codes: state 0 shows 待付款 and state 6 shows 已完成.
     */
    public static final String[] STATES = {"待付款", "待确认", "已确认", "配送中", "未处理", "已取消", "已完成"};

    private Context context;
    private List<FoodOrder> list;
    /**
     * Fixed by the constructor and never changed here; it controls button visibility, not which
     * orders the list holds.
     */
    private int type;
    private OnItemListener onItemListener;
    private OnCancelListener onCancelListener;

    public FoodOrderListAdapter(Context context, List<FoodOrder> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setList(List<FoodOrder> list) {
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        FoodOrder order = list.get(position);
        holder.tv_restaurant.setText(order.getRestaurant_name());
        int state = order.getOrder_state();
        // A state outside 0..6, for example 7 or -1, leaves the label blank instead of throwing an
        // index error.
        holder.tv_state.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        holder.tv_no.setText("订单编号：" + order.getOrder_no());
        holder.tv_date.setText("下单时间：" + order.getRecord_date());
        holder.tv_money.setText("¥ " + order.getOrder_money());
        // Both buttons appear or hide together; their clicks go to onPay and onCancel below.
        holder.tv_cancel.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.tv_pay.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The position captured when the row is bound is the value every listener below receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClicked(position);
                }
            }
        });
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onPay(position);
                }
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_restaurant;
        TextView tv_state;
        TextView tv_no;
        TextView tv_date;
        TextView tv_money;
        TextView tv_cancel;
        TextView tv_pay;

        MyHolder(View itemView) {
            super(itemView);
            tv_restaurant = itemView.findViewById(R.id.tv_restaurant);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            tv_pay = itemView.findViewById(R.id.tv_pay);
        }
    }

    /**
     * Row taps and the pay button report here, while cancel goes to the separate OnCancelListener,
     * so a host can handle cancellation without implementing this interface.
     */
    public interface OnItemListener {
        void onClicked(int position);

        void onPay(int position);
    }

    public interface OnCancelListener {
        void onCancel(int position);
    }
}
