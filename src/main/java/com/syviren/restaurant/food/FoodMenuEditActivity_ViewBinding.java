/*
 * Wires the dish-edit screen's views into FoodMenuEditActivity and sends their clicks to its
 * onViewClick. The constructor finds each required view in the source hierarchy and stores it on
 * the activity's fields. For et_unit, et_kw, et_type, tv_submit and img_back it also keeps the
 * view in a private field and attaches a debounced listener. unbind reverses this: it nulls the
 * activity's fields, then detaches and forgets the five clicked views, so it can succeed only once
 * per binding.
 */
package com.syviren.restaurant.food;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.syviren.widget.XGridView;

public class FoodMenuEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as released, which is what makes a second
   * unbind throw.
   */
  private FoodMenuEditActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached here; img_back has no
   * activity field, so backClickView is its only reference in this class.
   */
  private View unitClickView;
  private View kwClickView;
  private View typeClickView;
  private View submitClickView;
  private View backClickView;

  public FoodMenuEditActivity_ViewBinding(FoodMenuEditActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FoodMenuEditActivity_ViewBinding(final FoodMenuEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and uses the quoted text to
    // name the field in the error, so a layout lacking any of these ids fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // For clickable fields the view is looked up once, cast for the field, and reused for the
    // listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_unit, "field 'et_unit' and method 'onViewClick'");
    target.et_unit = Utils.castView(view, R.id.et_unit, "field 'et_unit'", TextView.class);
    unitClickView = view;
    // DebouncingOnClickListener ignores clicks until the previous one has been posted back, so a
    // quick double tap calls onViewClick once; the clicked view is passed so onViewClick can tell
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kw, "field 'et_kw' and method 'onViewClick'");
    target.et_kw = Utils.castView(view, R.id.et_kw, "field 'et_kw'", TextView.class);
    kwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_type, "field 'et_type' and method 'onViewClick'");
    target.et_type = Utils.castView(view, R.id.et_type, "field 'et_type'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_memo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'et_memo'", EditText.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    // The layout id is rv_photo but the field is gv_photo; the cast to XGridView fails at bind
    // time if the view with that id has another type.
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'gv_photo'", XGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // img_back is bound for its click only, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodMenuEditActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_name = null;
    target.et_price = null;
    target.et_unit = null;
    target.et_kw = null;
    target.et_type = null;
    target.et_memo = null;
    target.img_pic = null;
    target.gv_photo = null;
    target.tv_submit = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer keep the activity reachable through them.
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    kwClickView.setOnClickListener(null);
    kwClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
