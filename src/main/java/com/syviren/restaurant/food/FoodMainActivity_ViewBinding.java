/*
 * Connects a FoodMainActivity to its layout. The rb_st radio button is looked up, cast and stored
 * in the activity. rb_st, rb_main and rb_my each get a click listener that forwards to the
 * activity's single onViewClick, which has to tell the three apart by view id. unbind reverses all
 * of this and may be called only once.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

@UiThread
public class FoodMainActivity_ViewBinding implements Unbinder {
  private FoodMainActivity target;

  /**
   * The view references are kept only so that unbind can detach their listeners; rb_main and rb_my
   * are not stored on the activity.
   */
  private View rbStView;

  private View rbMainView;

  private View rbMyView;

  @UiThread
  public FoodMainActivity_ViewBinding(FoodMainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodMainActivity_ViewBinding(final FoodMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_st, "field 'rb_st' and method 'onViewClick'");
    target.rb_st = Utils.castView(view, R.id.rb_st, "field 'rb_st'", RadioButton.class);
    rbStView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main, "method 'onViewClick'");
    rbMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "method 'onViewClick'");
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodMainActivity target = this.target;
    // A second unbind throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_st = null;

    rbStView.setOnClickListener(null);
    rbStView = null;
    rbMainView.setOnClickListener(null);
    rbMainView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
  }
}
