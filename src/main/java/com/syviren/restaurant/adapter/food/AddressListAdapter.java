/*
 * RecyclerView adapter over AddressTable rows that reports taps to the screen by position: a tap
 * on the row calls onClicked, a tap on tv_right calls onEditAddress. The highlight comes from each
 * row's type_id, not from taps, so tapping a row does not move it. The list can be swapped through
 * setList, and a null list gives zero rows.
 */
package com.syviren.restaurant.adapter.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syviren.entity.food.AddressTable;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 收货地址列表：点一行选中该地址，点“编辑”修改；默认地址以选中底色标出
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyHolder> {

    private Context context;
    private List<AddressTable> list;
    private OnItemListener onItemListener;

    public AddressListAdapter(Context context, List<AddressTable> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only replaces the reference; the caller has to notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setList(List<AddressTable> list) {
        this.list = list;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        AddressTable table = list.get(position);
        holder.tv_address.setText(table.getReceiver_address());
        // Name and phone share one line, separated by a run of spaces.
        holder.tv_name.setText(table.getReceiver_name() + "        " + table.getReceiver_phone());
        // Set on every bind, so a recycled row loses a highlight it showed for an earlier default
        // address.
        holder.itemView.setSelected(table.getType_id() == 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; with no listener both the row tap and
                // the edit tap are ignored.
                if (onItemListener != null) {
                    onItemListener.onClicked(position);
                }
            }
        });
        holder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onEditAddress(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_address, tv_name, tv_right;

        MyHolder(View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_right = itemView.findViewById(R.id.tv_right);
        }
    }

    public interface OnItemListener {
        void onClicked(int position);

        void onEditAddress(int position);
    }
}
