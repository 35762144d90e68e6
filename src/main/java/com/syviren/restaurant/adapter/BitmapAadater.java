package com.syviren.restaurant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syviren.restaurant.R;

import java.util.List;

/**
 * 九宫格本地图片，最多显示 max 格（列表末尾是“添加图片”格，满了就不再显示）
 */
public class BitmapAadater extends BaseAdapter {

    private Context context;
    private List<Bitmap> list;
    private int max;

    public BitmapAadater(Context context, List<Bitmap> list, int max) {
        this.context = context;
        this.list = list;
        this.max = max;
    }

    @Override
    public int getCount() {
        return Math.min(list.size(), max);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        }
        ((ImageView) convertView).setImageBitmap(list.get(position));
        return convertView;
    }
}
