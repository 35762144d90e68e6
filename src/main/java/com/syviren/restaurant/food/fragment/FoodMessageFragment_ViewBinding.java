/*
 * Binds three views of FoodMessageFragment into its fields and sends clicks on img_back and
 * tv_submit to onViewClick; unbind reverses both.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

/**
 * Binds FoodMessageFragment's views; img_back and tv_submit route clicks to onViewClick.
 */
public class FoodMessageFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private FoodMessageFragment target;

  /**
   * Both click views are kept only so unbind can detach their listeners; the fragment has no field
   * for them.
   */
  private View imgBackView;

  private View tvSubmitView;

  /**
   * source must contain every id bound here, otherwise the lookup throws IllegalStateException
   * naming the field or method.
   */
  @UiThread
  public FoodMessageFragment_ViewBinding(final FoodMessageFragment target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    // The debouncing listener drops a click that lands in the same frame as an earlier debounced
    // click, so a double tap submits once.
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
    FoodMessageFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_gl = null;
    target.tv_title = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
