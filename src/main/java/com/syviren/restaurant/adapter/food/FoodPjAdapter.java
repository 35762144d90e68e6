/*
 * Shows dishes awaiting evaluation with image, name, restaurant, taste, price and date. A tap on
 * the evaluate button and a tap on the rest of the row are reported as two different listener
 * calls, each with the bound position. The host provides the list and may later swap it through
 * setList, which only replaces the reference, so the adapter must be notified for the rows to
 * change.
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
import com.syviren.entity.food.PjInfo;
import com.syviren.restaurant.R;
import com.syviren.widget.GlideRoundTransform;

import java.util.List;

/**
 * 待评价菜品列表：点“去评价”回调 onPj，点整行回调 onClicked
 */
public class FoodPjAdapter extends RecyclerView.Adapter<FoodPjAdapter.MyHolder> {

    private Context context;
    private List<PjInfo> list;
    private OnItemListener onItemListener;

    public FoodPjAdapter(Context context, List<PjInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<PjInfo> list) {
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_pj, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        PjInfo info = list.get(position);
        holder.tv_name.setText(info.getDish_name());
        holder.tv_restaurant.setText(info.getRestaurant_name());
        // An empty taste gives a blank label rather than a bare prefix; otherwise the label reads
        // 口味： followed by the taste name.
        holder.tv_taste.setText(TextUtils.isEmpty(info.getTaste_name()) ? "" : "口味：" + info.getTaste_name());
        holder.tv_price.setText("¥ " + info.getDish_price());
        holder.tv_date.setText(info.getRecord_date());
        // Both branches apply the same center crop and GlideRoundTransform(5), so the default
        // image and loaded pictures share the rounded look; only the URL load has an error
        // fallback image.
        if (TextUtils.isEmpty(info.getDish_pic())) {
            Glide.with(context).load(R.mipmap.defalue_image).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).into(holder.img_url);
        } else {
            Glide.with(context).load(info.getDish_pic()).
                    transform(new CenterCrop(), new GlideRoundTransform(5)).
                    error(R.mipmap.icon_error).into(holder.img_url);
        }
        // Each bind replaces both listeners, so a recycled view reports the position of the row
        // now bound to it; clicks are ignored until setOnItemListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onClicked(position);
                }
            }
        });
        holder.tv_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onPj(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img_url;
        TextView tv_name;
        TextView tv_restaurant;
        TextView tv_taste;
        TextView tv_price;
        TextView tv_date;
        TextView tv_pj;

        MyHolder(View itemView) {
            super(itemView);
            img_url = itemView.findViewById(R.id.img_url);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_restaurant = itemView.findViewById(R.id.tv_restaurant);
            tv_taste = itemView.findViewById(R.id.tv_taste);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_pj = itemView.findViewById(R.id.tv_pj);
        }
    }

    /**
     * onPj is fired by the tv_pj button and onClicked by a tap elsewhere on the row; because the
     * button has its own click listener, a tap on it does not also trigger onClicked.
     */
    public interface OnItemListener {
        void onPj(int position);

        void onClicked(int position);
    }
}
