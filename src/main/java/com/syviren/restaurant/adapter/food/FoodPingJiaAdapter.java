/*
 * Renders evaluation records as rows of reviewer name, time, a five-star string with the taste
 * name, and the comment text. It is display only: there are no listeners, and a null list gives
 * zero rows.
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

import com.syviren.entity.EvalTable;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 菜品详情页的评价列表：评价人、时间、星级、口味和内容
 */
public class FoodPingJiaAdapter extends RecyclerView.Adapter<FoodPingJiaAdapter.MyHolder> {

    private Context context;
    private List<EvalTable> list;

    public FoodPingJiaAdapter(Context context, List<EvalTable> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_food_pingjia, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        EvalTable table = list.get(position);
        holder.tv_name.setText(table.getPersonname());
        holder.tv_time.setText(table.getRecord_date());
        // Builds exactly five characters, filled for each index below eva_total: a total of 3
        // gives ★★★☆☆, 0 or less gives five hollow stars, and 5 or more gives five filled ones.
        String stars = "";
        for (int i = 0; i < 5; i++) {
            stars += i < table.getEva_total() ? "★" : "☆";
        }
        // The taste name follows the stars after two spaces and is left off when empty.
        holder.tv_num.setText(TextUtils.isEmpty(table.getEva_tname()) ? stars : stars + "  " + table.getEva_tname());
        holder.tv_content.setText(table.getEva_content());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time, tv_num, tv_content;

        MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
