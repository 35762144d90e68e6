/*
 * List adapter over a fixed array of phone strings, one item_text row each; the array length is
 * the count, and getItem and getItemId come straight from the position.
 */
package com.syviren.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syviren.restaurant.R;

/**
 * 电话号码列表
 */
public class PhoneAdapter extends BaseAdapter {

    private Context context;
    private String[] phones;

    public PhoneAdapter(Context context, String[] phones) {
        this.context = context;
        this.phones = phones;
    }

    @Override
    public int getCount() {
        return phones.length;
    }

    @Override
    public Object getItem(int position) {
        return phones[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when there is no view to reuse; the text is set on every
            // call, so recycled rows always show the number for their own position.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(phones[position]);
        return convertView;
    }
}
