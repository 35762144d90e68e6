/*
 * Connects FoodDishesFragment's view fields to the views in a source hierarchy and sends clicks on
 * six views to its onViewClick. The constructor finds each view by id with the required-view
 * helpers, which fail when an id is missing, casts it to the field's type and keeps each clickable
 * view in a field of its own. unbind undoes both steps and must run once after the constructor: a
 * second call throws IllegalStateException because target is already null.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.syviren.widget.MyBanner;

public class FoodDishesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FoodDishesFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; img_back and
   * rl_pay have no field on the fragment.
   */
  private View viewImgAdd;

  private View viewImgJian;

  private View viewTvGuige;

  private View viewTvSubmit;

  private View viewImgBack;

  private View viewRlPay;

  @UiThread
  public FoodDishesFragment_ViewBinding(final FoodDishesFragment target, View source) {
    this.target = target;

    View view;
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'myBanner'", MyBanner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.cl_pj = Utils.findRequiredViewAsType(source, R.id.cl_pj, "field 'cl_pj'", RelativeLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.ll_jisuan = Utils.findRequiredViewAsType(source, R.id.ll_jisuan, "field 'll_jisuan'", LinearLayout.class);
    // For each clickable view, one lookup is cast into the fragment's field, stored here and given
    // a debouncing listener that passes the clicked view to onViewClick, whose switch tells the
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClick'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'img_jian' and method 'onViewClick'");
    target.img_jian = Utils.castView(view, R.id.img_jian, "field 'img_jian'", ImageView.class);
    viewImgJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tv_guige' and method 'onViewClick'");
    target.tv_guige = Utils.castView(view, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    viewTvGuige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rv_pj = Utils.findRequiredViewAsType(source, R.id.rv_pj, "field 'rv_pj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // img_back and rl_pay are only click sources, so they are looked up but not cast into the
    // fragment.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClick'");
    viewRlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDishesFragment target = this.target;
    // Rejects a second call before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.myBanner = null;
    target.tv_name = null;
    target.tv_new = null;
    target.tv_memo = null;
    target.cl_pj = null;
    target.tv_total = null;
    target.tv_sum = null;
    target.ll_jisuan = null;
    target.img_add = null;
    target.img_jian = null;
    target.tv_num = null;
    target.tv_guige = null;
    target.rv_pj = null;
    target.tv_submit = null;

    // Removing the listeners stops these views from calling back into the fragment.
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewImgJian.setOnClickListener(null);
    viewImgJian = null;
    viewTvGuige.setOnClickListener(null);
    viewTvGuige = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlPay.setOnClickListener(null);
    viewRlPay = null;
  }
}
