/*
 * Binds a list of MenuDetail rows into item_food_list views for read-only display: each row shows
 * the dish name with its taste, a quantity and a unit price, and there are no click callbacks. The
 * list passed to the constructor is used as given, and a null list yields zero rows.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syviren.entity.MenuDetail;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 提交订单页的菜品清单：菜名（口味）、数量、单价
 */
public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.MyHolder> {

    private Context context;
    private List<MenuDetail> list;

    public FoodListAdapter(Context context, List<MenuDetail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The taste is appended in full-width parentheses only when it is non-empty: dish name A
        // with taste B reads A（B）, and with an empty taste the label is just A.
        MenuDetail detail = list.get(position);
        holder.tv_name.setText(TextUtils.isEmpty(detail.getTasteName()) ? detail.getDish_name()
                : detail.getDish_name() + "（" + detail.getTasteName() + "）");
        holder.tv_num.setText("x" + detail.getNum());
        holder.tv_price.setText("¥ " + detail.getDish_price());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, tv_price;

        MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
