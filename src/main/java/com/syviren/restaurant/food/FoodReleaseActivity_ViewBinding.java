/*
 * Connects FoodReleaseActivity's fields to the views in its layout and forwards clicks on eight
 * views to the activity's onViewClick. The constructor looks up each id under a source view,
 * writes the typed views into the activity's fields, and keeps a private reference to every
 * clickable view. unbind later uses those references to detach the listeners and nulls the
 * activity's fields. It must therefore run at most once, and only after construction.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

/**
 * Binds FoodReleaseActivity's views and routes its eight clickable views to onViewClick.
 */
@UiThread
public class FoodReleaseActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and null marks the binding as already released.
   */
  private FoodReleaseActivity target;

  /**
   * The eight View fields exist only so unbind can remove their click listeners; img_back and the
   * four img_* views have no activity field of their own.
   */
  private View tvRightView;

  private View tvCtView;

  private View tvDateView;

  private View imgBackView;

  private View imgAllView;

  private View imgBreakfastView;

  private View imgLunchView;

  private View imgDinnerView;

  @UiThread
  public FoodReleaseActivity_ViewBinding(FoodReleaseActivity target) {
    // Without an explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodReleaseActivity_ViewBinding(final FoodReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong type, so the layout must contain every id bound here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives in the same frame as an earlier one on
    // any debounced view, so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ct, "field 'tv_ct' and method 'onViewClick'");
    target.tv_ct = Utils.castView(view, R.id.tv_ct, "field 'tv_ct'", TextView.class);
    tvCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four meal containers and their lists are bound as fields without click listeners.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_breakfast = Utils.findRequiredViewAsType(source, R.id.rl_breakfast, "field 'rl_breakfast'", RelativeLayout.class);
    target.rl_lunch = Utils.findRequiredViewAsType(source, R.id.rl_lunch, "field 'rl_lunch'", RelativeLayout.class);
    target.rl_dinner = Utils.findRequiredViewAsType(source, R.id.rl_dinner, "field 'rl_dinner'", RelativeLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.rv_breakfast = Utils.findRequiredViewAsType(source, R.id.rv_breakfast, "field 'rv_breakfast'", RecyclerView.class);
    target.rv_lunch = Utils.findRequiredViewAsType(source, R.id.rv_lunch, "field 'rv_lunch'", RecyclerView.class);
    target.rv_dinner = Utils.findRequiredViewAsType(source, R.id.rv_dinner, "field 'rv_dinner'", RecyclerView.class);
    // This description names only the method because the view backs no field; the binding keeps it
    // only for its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all, "method 'onViewClick'");
    imgAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_breakfast, "method 'onViewClick'");
    imgBreakfastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lunch, "method 'onViewClick'");
    imgLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dinner, "method 'onViewClick'");
    imgDinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodReleaseActivity target = this.target;
    // A second unbind call fails here before it can touch the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.tv_ct = null;
    target.tv_date = null;
    target.rl_all = null;
    target.rl_breakfast = null;
    target.rl_lunch = null;
    target.rl_dinner = null;
    target.rv_all = null;
    target.rv_breakfast = null;
    target.rv_lunch = null;
    target.rv_dinner = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCtView.setOnClickListener(null);
    tvCtView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgAllView.setOnClickListener(null);
    imgAllView = null;
    imgBreakfastView.setOnClickListener(null);
    imgBreakfastView = null;
    imgLunchView.setOnClickListener(null);
    imgLunchView = null;
    imgDinnerView.setOnClickListener(null);
    imgDinnerView = null;
  }
}
