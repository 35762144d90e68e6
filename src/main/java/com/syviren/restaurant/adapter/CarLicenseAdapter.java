/*
 * RecyclerView adapter over a list of strings that marks at most one row as selected by comparing
 * its position with selectIndex. A tap does not change the selection itself; it only reports the
 * position to the OnItemChange listener, so the highlight moves only after the caller calls
 * setSelectIndex and the rows are bound again.
 */
package com.syviren.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syviren.restaurant.R;

import java.util.List;

/**
 * 单选列表（口味等），selectIndex 为 -1 时未选
 */
public class CarLicenseAdapter extends RecyclerView.Adapter<CarLicenseAdapter.MyHolder> {

    private List<String> mData;
    private Context context;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;
    private OnItemChange onItemChange;

    public CarLicenseAdapter(List<String> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Only stores the index; nothing is notified here, so visible rows keep their old state until
     * they are rebound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setOnItemChange(OnItemChange onItemChange) {
        this.onItemChange = onItemChange;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position));
        // Set on every bind so a recycled row drops a highlight left from its previous position.
        holder.itemView.setSelected(position == selectIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; with no listener a tap does nothing.
                if (onItemChange != null) {
                    onItemChange.onCheckBoxChange(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemChange {
        void onCheckBoxChange(int position);
    }
}
