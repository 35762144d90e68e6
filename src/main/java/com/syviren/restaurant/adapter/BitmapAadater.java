/*
 * Grid adapter over a caller-owned list of bitmaps, capped at max cells: getCount returns the
 * smaller of list size and max, so 5 bitmaps with max 4 show 4 cells. Cells are plain ImageViews
 * built in code and reused through convertView.
 */
package com.syviren.restaurant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 照片网格：显示本地位图，最多 max 格（末尾的“添加照片”图满额时不再显示）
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
        ImageView img = (ImageView) convertView;
        if (img == null) {
            img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cell height is 72 dp converted to pixels with the display density, e.g. 216 px at
            // density 3.0, while the width fills the column.
            img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().density * 72)));
        }
        // Set on every call, so a reused view never keeps the previous cell's image.
        img.setImageBitmap(list.get(position));
        return img;
    }
}
