/*
 * Lists the dishes chosen for one meal of a menu being released, showing name, price per unit, and
 * the supply count with the per-person limit. Each of the three touch targets calls its own
 * listener method. Every call passes the bound position and the dish's own type value.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 发布菜单里一个餐别的菜品：点行看详情，“限量”设供应数量与每人限购，“移除”从列表去掉；
 * 回调带菜品的 type（餐别）
 */
public class FoodReleaseAdapter extends RecyclerView.Adapter<FoodReleaseAdapter.MyHolder> {

    private Context context;
    private List<DishsTable> list;
    private OnItemListener onItemListener;

    public FoodReleaseAdapter(Context context, List<DishsTable> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only replaces the reference; nothing here notifies the RecyclerView, so the rows change only
     * after the caller notifies the adapter.
     */
    public void setList(List<DishsTable> list) {
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_release, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Declared final so the click listeners below can reach this row's object; they call
        // getType() when clicked, so a change made to the object after binding is what they
        // report.
        final DishsTable table = list.get(position);
        holder.tv_name.setText(table.getDish_name());
        holder.tv_price.setText("¥ " + table.getDish_price() + "/" + table.getDish_priceunit());
        // Both numbers are shown as stored: a supply of 20 and a limit of 2 read 供应 20  每人限购 2.
        holder.tv_limit.setText("供应 " + table.getDish_total() + "  每人限购 " + table.getDish_limit());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClicked(position, table.getType());
                }
            }
        });
        // The edit button goes to onItemEdit and the remove button to onItemDelete; taking the row
        // out of the list is left to the listener.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemEdit(position, table.getType());
                }
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemDelete(position, table.getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;
        TextView tv_limit;
        TextView tv_edit;
        TextView tv_delete;

        MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_limit = itemView.findViewById(R.id.tv_limit);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemListener {
        void onItemClicked(int position, int type);

        void onItemEdit(int position, int type);

        void onItemDelete(int position, int type);
    }
}
