/*
 * Connects WalletPwdSetActivity's views to its fields and sends clicks on the two eye icons, the
 * back icon and the submit button to onViewClick. The constructor finds each view in the given
 * source, which by default is the decor view of the activity's window, and fails if a required
 * view is missing or has the wrong type. Clickable views are kept in fields so unbind can remove
 * their listeners. unbind also clears the activity's view fields and may be called only once.
 */
package com.syviren.restaurant.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

public class WalletPwdSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as released.
   */
  private WalletPwdSetActivity target;

  private View view2131296594;

  private View view2131296595;

  private View view2131296575;

  private View view2131297094;

  public WalletPwdSetActivity_ViewBinding(WalletPwdSetActivity target) {
    // Using the window's decor view makes the lookups cover the whole layout set by
    // setContentView, so this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  public WalletPwdSetActivity_ViewBinding(final WalletPwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_mima = Utils.findRequiredViewAsType(source, R.id.et_mima, "field 'et_mima'", EditText.class);
    target.et_mima2 = Utils.findRequiredViewAsType(source, R.id.et_mima2, "field 'et_mima2'", EditText.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tv_mima'", TextView.class);
    target.tv_mima2 = Utils.findRequiredViewAsType(source, R.id.tv_mima2, "field 'tv_mima2'", TextView.class);
    // The view is looked up once as a plain View, and that same reference is used for the field
    // cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.img_new_mima, "field 'img_new_mima' and method 'onViewClick'");
    target.img_new_mima = Utils.castView(view, R.id.img_new_mima, "field 'img_new_mima'", ImageView.class);
    view2131296594 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
    // before passing them to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_mima_refirm, "field 'img_new_mima_refirm' and method 'onViewClick'");
    target.img_new_mima_refirm = Utils.castView(view, R.id.img_new_mima_refirm, "field 'img_new_mima_refirm'", ImageView.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back and submit have no field in the activity, so only their listeners are set here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPwdSetActivity target = this.target;
    // A second call throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_mima = null;
    target.et_mima2 = null;
    target.tv_mima = null;
    target.tv_mima2 = null;
    target.img_new_mima = null;
    target.img_new_mima_refirm = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
  }
}
