/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each required view by id, casts it where a field exists, and gives every
 * clickable view a debouncing listener that forwards to onViewClick. The views used only for
 * listeners are kept so unbind can detach them. unbind clears the fields and the listeners and may
 * run only once.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

public class PayTyepFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private PayTyepFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View cbWxView;
  private View cbZfbView;
  private View cbWalletView;
  private View imgBackView;
  private View tvWxView;
  private View tvZfbView;
  private View tvWalletView;
  private View tvSubmitView;

  public PayTyepFragment_ViewBinding(final PayTyepFragment target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing from the layout or the view
    // has another type.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Each check box is both a field and a click source: it is found once, cast for the field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cb_wx' and method 'onViewClick'");
    target.cb_wx = Utils.castView(view, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    cbWxView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another click, across all
    // such listeners, so a fast double tap on submit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cb_zfb' and method 'onViewClick'");
    target.cb_zfb = Utils.castView(view, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
    cbZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wallet, "field 'cb_wallet' and method 'onViewClick'");
    target.cb_wallet = Utils.castView(view, R.id.cb_wallet, "field 'cb_wallet'", CheckBox.class);
    cbWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The back image and the three labels have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClick'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClick'");
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClick'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayTyepFragment target = this.target;
    // Guards against a second call after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.tv_gl = null;
    target.tv_title = null;
    target.cb_wx = null;
    target.cb_zfb = null;
    target.cb_wallet = null;
    target.tv_time = null;

    // Removing the listeners drops their references to the fragment, so views that outlive it do
    // not keep it reachable.
    cbWxView.setOnClickListener(null);
    cbWxView = null;
    cbZfbView.setOnClickListener(null);
    cbZfbView = null;
    cbWalletView.setOnClickListener(null);
    cbWalletView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
