/*
 * Shows the dish catalogue as rows of image, name, price per unit and category names. Each row has
 * three touch targets, and each one becomes a single listener call carrying the row position and
 * an action code. Every bind installs fresh Click objects, so a recycled view never keeps the
 * previous row's position. The host supplies the list and the listener, and replacing the list
 * through setList does not refresh the view by itself.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syviren.entity.food.DishsTable;
import com.syviren.restaurant.R;
import com.syviren.widget.GlideRoundTransform;

import java.util.List;

/**
 * 菜谱列表：删除（action 0）、编辑（1），点整行看详情（2）
 */
public class FoodMenuAdapter extends RecyclerView.Adapter<FoodMenuAdapter.MyHolder> {

    private Context context;
    private List<DishsTable> list;
    private OnItemListener onItemListener;

    public FoodMenuAdapter(Context context, List<DishsTable> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new rows once the adapter is notified
     * of the change.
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
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        DishsTable table = list.get(position);
        holder.tv_name.setText(table.getDish_name());
        holder.tv_price.setText("¥ " + table.getDish_price() + "/" + table.getDish_priceunit());
        holder.tv_type.setText(table.getDish_type_names());
        // With no picture, a bundled default image is loaded with no cropping. Otherwise the URL
        // is center-cropped and rounded by GlideRoundTransform(5), and the error image is shown if
        // loading fails.
        if (TextUtils.isEmpty(table.getDish_pic())) {
            Glide.with(context).load(R.mipmap.defalue_image).into(holder.img_url);
        } else {
            Glide.with(context).load(table.getDish_pic()).transform(new CenterCrop(), new GlideRoundTransform(5))
                    .error(R.mipmap.icon_error).into(holder.img_url);
        }
        // Action codes are 0 for the delete button, 1 for the edit button and 2 for a tap anywhere
        // else on the row.
        holder.tv_delete.setOnClickListener(new Click(position, 0));
        holder.tv_edit.setOnClickListener(new Click(position, 1));
        holder.itemView.setOnClickListener(new Click(position, 2));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the bound position and action so one listener class serves all three targets; a click
     * is dropped when no OnItemListener has been set.
     */
    private class Click implements View.OnClickListener {
        private final int position;
        private final int action;

        Click(int position, int action) {
            this.position = position;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if (onItemListener != null) {
                onItemListener.onClicked(position, action);
            }
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img_url;
        TextView tv_name;
        TextView tv_price;
        TextView tv_type;
        TextView tv_delete;
        TextView tv_edit;

        MyHolder(View itemView) {
            super(itemView);
            img_url = itemView.findViewById(R.id.img_url);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_edit = itemView.findViewById(R.id.tv_edit);
        }
    }

    public interface OnItemListener {
        void onClicked(int position, int action);
    }
}
