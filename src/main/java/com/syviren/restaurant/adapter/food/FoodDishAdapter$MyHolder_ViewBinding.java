/*
 * Connects each view field of a FoodDishAdapter.MyHolder to its child view in the row, and later
 * clears those fields. The constructor looks up eleven views by resource id inside source, checks
 * each against its expected widget class and stores it straight into the holder's package-visible
 * fields. unbind drops its own holder reference first and then nulls the same eleven fields, so
 * each binding can be released only once.
 */
package com.syviren.restaurant.adapter.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

public class FoodDishAdapter$MyHolder_ViewBinding implements Unbinder{

    private FoodDishAdapter.MyHolder target;

    public FoodDishAdapter$MyHolder_ViewBinding(FoodDishAdapter.MyHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent under source
    // or the view is of another class. The row layout must therefore contain every one of these
    // ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_btn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'img_btn'", ImageView.class);
    target.ll_jisuan = Utils.findRequiredViewAsType(source, R.id.ll_jisuan, "field 'll_jisuan'", LinearLayout.class);
    target.img_jian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'img_jian'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
        }

        @Override
        public void unbind() {
        FoodDishAdapter.MyHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_limit = null;
        target.img_url = null;
        target.tv_price = null;
        target.img_btn = null;
        target.ll_jisuan = null;
        target.img_jian = null;
        target.tv_num = null;
        target.tv_state = null;
        target.img_add = null;
        target.img_select = null;
        }
        }
