/*
 * Grid adapter over image url strings; each cell is the item_photo layout used directly as an
 * ImageView, filled by Glide with icon_error shown when a load fails.
 */
package com.syviren.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syviren.restaurant.R;

import java.util.List;

/**
 * 九宫格网络图片（地址列表）
 */
public class LoadPhotoAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public LoadPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root must be an ImageView for the cast below to succeed.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        }
        // Loading into a reused view replaces the request it held before, so a recycled cell does
        // not end up showing the earlier url's image.
        Glide.with(context).load(list.get(position)).error(R.mipmap.icon_error).into((ImageView) convertView);
        return convertView;
    }
}
