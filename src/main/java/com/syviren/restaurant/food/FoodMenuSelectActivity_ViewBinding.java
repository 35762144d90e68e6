/*
 * Binds the dish-selection screen's title, refresh container, list and tab bar to
 * FoodMenuSelectActivity's fields, and sends img_back and tv_submit clicks to onViewClick through
 * debounced listeners. Every view is looked up as required, so a layout missing any of these ids
 * fails while binding. unbind nulls the fields and removes both listeners, and throws if it runs a
 * second time.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class FoodMenuSelectActivity_ViewBinding implements Unbinder {
  private FoodMenuSelectActivity target;

  /**
   * Neither clicked view has a field on the activity, so these are the only references unbind can
   * use to remove the listeners.
   */
  private View backClickView;
  private View submitClickView;

  public FoodMenuSelectActivity_ViewBinding(FoodMenuSelectActivity target) {
    // Uses the decor view so ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FoodMenuSelectActivity_ViewBinding(final FoodMenuSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ulView = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ulView'", UltimateRefreshView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    submitClickView = view;
    // Both listeners call the same onViewClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodMenuSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind fail the check above.
    this.target = null;

    target.tv_title = null;
    target.ulView = null;
    target.mRvList = null;
    target.tabLayout = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
