/*
 * Connects FoodPjActivity's annotated fields to the views of its layout by id, and sends clicks on
 * the back and submit views to onViewClick through debouncing listeners. unbind undoes this by
 * clearing the fields and removing both listeners.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.syviren.widget.RatingBar;
import com.syviren.widget.XGridView;

/**
 * 评价
 */
public class FoodPjActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private FoodPjActivity target;

    /**
     * Kept so that unbind can remove the click listener again.
     */
    private View viewImgBack;
    private View viewTvSubmit;

    public FoodPjActivity_ViewBinding(FoodPjActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FoodPjActivity_ViewBinding(final FoodPjActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
        // type; the string names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rb_attitude = Utils.findRequiredViewAsType(source, R.id.pj_rb, "field 'rb_attitude'", RatingBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'content'", EditText.class);
        target.tv_pj_attitude = Utils.findRequiredViewAsType(source, R.id.tv_pj_attitude, "field 'tv_pj_attitude'", TextView.class);
        target.gv_photo = Utils.findRequiredViewAsType(source, R.id.pj_xv_photo, "field 'gv_photo'", XGridView.class);
        target.tv_pj_num = Utils.findRequiredViewAsType(source, R.id.tv_pj_num, "field 'tv_pj_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
        viewImgBack = view;
        // DebouncingOnClickListener passes on one click and drops clicks that come quickly after
        // it, so a double tap on submit sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FoodPjActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rb_attitude = null;
        target.content = null;
        target.tv_pj_attitude = null;
        target.gv_photo = null;
        target.tv_pj_num = null;

        // Removing the listeners stops them from holding the activity through target.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
