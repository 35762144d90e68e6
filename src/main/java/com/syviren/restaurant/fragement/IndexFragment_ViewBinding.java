/*
 * Binds an IndexFragment's widget fields from a root view and routes taps on five of those views
 * to the fragment's single onViewClick method. The constructor looks up each id with Butter
 * Knife's required-view helpers, which throw when an id is absent or the view has the wrong type.
 * It also keeps its own references to the clickable views. unbind runs once: it drops the target,
 * nulls every bound field on it, and then uses the kept references to detach the click listeners.
 */
package com.syviren.restaurant.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syviren.restaurant.R;
import com.syviren.widget.MyBanner;

/**
 * Binds IndexFragment's views; img_back, img_more1, img_phone, tv_submit and rl_pay route clicks
 * to onViewClick.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings were already
   * released.
   */
  private IndexFragment target;

  /**
   * This and the next four fields hold the clickable views separately from the fragment's fields.
   * They stay reachable for listener removal after unbind has nulled the fragment's copies.
   */
  private View imgBackView;

  private View imgMore1View;

  private View imgPhoneView;

  private View rlPayView;

  private View tvSubmitView;

  /**
   * There is no one-argument form for a fragment, so source must be the fragment's inflated root.
   * It has to contain every id below, or construction fails.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The plain View is needed for setOnClickListener, and
    // castView then gives the typed field.
    View view;
    // The field tv_res is filled from the layout id txt1, not from an id with the field's own
    // name.
    target.tv_res = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tv_res'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The description names both the field and the method, so a missing id produces an error that
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps. Because all five views call
    // the same onViewClick, that method must tell them apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more1, "field 'img_more1' and method 'onViewClick'");
    target.img_more1 = Utils.castView(view, R.id.img_more1, "field 'img_more1'", ImageView.class);
    imgMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onViewClick'");
    target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    // A RelativeLayout is made clickable here, so taps anywhere inside the pay row reach
    // onViewClick unless a child consumes them.
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rl_pay' and method 'onViewClick'");
    target.rl_pay = Utils.castView(view, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'myBanner'", MyBanner.class);
  }

  /**
   * Calling this a second time throws, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later unbind fails at the null check instead
    // of touching half-released state.
    this.target = null;

    target.tv_res = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_total = null;
    target.tv_num = null;
    target.rv_list = null;
    target.img_back = null;
    target.img_more1 = null;
    target.img_phone = null;
    target.tabLayout = null;
    target.tv_title = null;
    target.rl_info = null;
    target.rl_pay = null;
    target.tv_submit = null;
    target.myBanner = null;

    // The listeners are removed through the kept references, because the fragment's fields for
    // these views are already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMore1View.setOnClickListener(null);
    imgMore1View = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
