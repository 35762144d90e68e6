/*
 * Connects a FoodMenuActivity to its layout. The title, refresh container, list and tab layout are
 * looked up with their types checked and stored in the activity's fields. The back and submit
 * views get click listeners that forward to onViewClick, which branches on view id. unbind clears
 * those fields and listeners and may run only once.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

@UiThread
public class FoodMenuActivity_ViewBinding implements Unbinder {
  private FoodMenuActivity target;

  /**
   * Kept so unbind can remove the listeners; these two views have no field on the activity.
   */
  private View imgBackView;

  private View tvSubmitView;

  @UiThread
  public FoodMenuActivity_ViewBinding(FoodMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodMenuActivity_ViewBinding(final FoodMenuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view is of another class, so a layout
    // change must keep these ids and types.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ulView = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ulView'", UltimateRefreshView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    // Debounced so that a fast double tap on back or submit reaches onViewClick once, which keeps
    // a second submit screen from opening.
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
    FoodMenuActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ulView = null;
    target.mRvList = null;
    target.tabLayout = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
