/*
 * Connects the address fragment's annotated fields to the views in its inflated layout by resource
 * id. It also gives the add button, back button and no-data button click listeners that all call
 * the fragment's single onViewClick method. Each click listener is a debouncing one, which drops
 * rapid repeated taps. unbind reverses all of this by nulling the fields and detaching the
 * listeners, and calling it a second time throws.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class FoodAddressFragment_ViewBinding implements Unbinder {
  private FoodAddressFragment target;

  /**
   * These views are kept only so unbind can detach the click listeners it set on them.
   */
  private View tvRightView;

  private View imgBackView;

  private View btnNodataView;

  public FoodAddressFragment_ViewBinding(final FoodAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is looked up once and used both as the bound field and as a click source, so the
    // failure message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Each listener passes the clicked view on, and onViewClick tells the three sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ul = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ul'", UltimateRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nodata, "method 'onViewClick'");
    btnNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodAddressFragment target = this.target;
    // target doubles as the bound flag: it is cleared below, so a second unbind fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gl = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ul = null;
    target.rv = null;
    target.ll_nodata = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnNodataView.setOnClickListener(null);
    btnNodataView = null;
  }
}
