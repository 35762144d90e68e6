/*
 * Binds WalletPwdUpdateActivity's title, three password inputs, their three labels and three icon
 * buttons, and wires those icons plus back, submit and the forget link to onViewClick. The
 * one-argument constructor uses the window's decor view as the lookup root. Back, submit and
 * forget are bound only for clicks and get no field on the activity. unbind clears the fields,
 * then removes all six listeners through the references kept here, and throws if it is called
 * twice.
 */
package com.syviren.restaurant.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

/**
 * Binds WalletPwdUpdateActivity's views and routes the eye icons, back, submit and the forgotten
 * password link to onViewClick.
 */
public class WalletPwdUpdateActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as released. It is set to null as the first step of unbind.
   */
  private WalletPwdUpdateActivity target;

  /**
   * This and the following five fields keep the clickable views so that unbind can detach their
   * listeners. Three of them have no field on the activity.
   */
  private View imgYuanmimaView;

  private View imgNewMimaView;

  private View imgNewMimaRefirmView;

  private View imgBackView;

  private View tvSubmitView;

  private View tvForgetView;

  /**
   * Lookups start from the whole window. This constructor must therefore run after the activity's
   * layout is set, or every required lookup fails.
   */
  @UiThread
  public WalletPwdUpdateActivity_ViewBinding(WalletPwdUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPwdUpdateActivity_ViewBinding(final WalletPwdUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field names and layout ids differ by one digit. et_mima is read from et_mima1 and
    // tv_mima from tv_mima1, while the other inputs and labels match their ids.
    target.et_mima = Utils.findRequiredViewAsType(source, R.id.et_mima1, "field 'et_mima'", EditText.class);
    target.et_mima2 = Utils.findRequiredViewAsType(source, R.id.et_mima2, "field 'et_mima2'", EditText.class);
    target.et_mima3 = Utils.findRequiredViewAsType(source, R.id.et_mima3, "field 'et_mima3'", EditText.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima1, "field 'tv_mima'", TextView.class);
    target.tv_mima2 = Utils.findRequiredViewAsType(source, R.id.tv_mima2, "field 'tv_mima2'", TextView.class);
    target.tv_mima3 = Utils.findRequiredViewAsType(source, R.id.tv_mima3, "field 'tv_mima3'", TextView.class);
    // Each of the three icons is both a typed field and a click target, so it takes a find step
    // and a cast step.
    view = Utils.findRequiredView(source, R.id.img_yuanmima, "field 'img_yuanmima' and method 'onViewClick'");
    target.img_yuanmima = Utils.castView(view, R.id.img_yuanmima, "field 'img_yuanmima'", ImageView.class);
    imgYuanmimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_mima, "field 'img_new_mima' and method 'onViewClick'");
    target.img_new_mima = Utils.castView(view, R.id.img_new_mima, "field 'img_new_mima'", ImageView.class);
    imgNewMimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_mima_refirm, "field 'img_new_mima_refirm' and method 'onViewClick'");
    target.img_new_mima_refirm = Utils.castView(view, R.id.img_new_mima_refirm, "field 'img_new_mima_refirm'", ImageView.class);
    imgNewMimaRefirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The description mentions only the method, because no activity field is assigned and the
    // plain View is enough for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    imgBackView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPwdUpdateActivity target = this.target;
    // This guard makes a second unbind throw instead of calling methods on views that have already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_mima = null;
    target.et_mima2 = null;
    target.et_mima3 = null;
    target.tv_mima = null;
    target.tv_mima2 = null;
    target.tv_mima3 = null;
    target.img_yuanmima = null;
    target.img_new_mima = null;
    target.img_new_mima_refirm = null;

    // The listeners are cleared through the kept references for every clicked view, including the
    // three that have no activity field.
    imgYuanmimaView.setOnClickListener(null);
    imgYuanmimaView = null;
    imgNewMimaView.setOnClickListener(null);
    imgNewMimaView = null;
    imgNewMimaRefirmView.setOnClickListener(null);
    imgNewMimaRefirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
