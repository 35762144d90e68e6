/*
 * Connects the eleven annotated view fields of a FoodInfoAdapter.MyHolder to the child views of
 * its row, and later clears them. The constructor finds each view by resource id inside source,
 * checks its widget class and assigns it directly to the holder. unbind drops its own reference
 * before nulling the same fields, so a binding can be released only once.
 */
package com.syviren.restaurant.adapter.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

public class FoodInfoAdapter$MyHolder_ViewBinding implements Unbinder{

    private FoodInfoAdapter.MyHolder target;

    public FoodInfoAdapter$MyHolder_ViewBinding(FoodInfoAdapter.MyHolder target, View source) {
    this.target = target;
    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has another class. The row layout must therefore define all of these ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tv_old'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.ll_jisuan = Utils.findRequiredViewAsType(source, R.id.ll_jisuan, "field 'll_jisuan'", LinearLayout.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.img_jian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'img_jian'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
        }

        @Override
        public void unbind() {
        FoodInfoAdapter.MyHolder target = this.target;
        // Calling unbind a second time throws here instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_memo = null;
        target.img_url = null;
        target.tv_new = null;
        target.tv_old = null;
        target.ll_btn = null;
        target.ll_jisuan = null;
        target.img_add = null;
        target.img_jian = null;
        target.tv_num = null;
        target.tv_gl = null;
        }
        }
