/*
 * Links OrderSubmitFragment's view fields to the views in its layout and sends clicks on eight of
 * them to onViewClick, then undoes both in unbind. The constructor looks up each id in source
 * through the Utils.findRequired* helpers, which fail when a view is missing or of the wrong type.
 * Each clickable view is kept in its own field so that unbind can detach its listener. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the marker that bindings are already cleared.
   */
  private OrderSubmitFragment target;

  /**
   * These eight fields each hold one clickable view purely so unbind can remove its listener
   * later.
   */
  private View view2131297051;

  private View view2131297026;

  private View view2131296829;

  private View view2131296823;

  private View view2131296828;

  private View view2131296575;

  private View view2131297094;

  private View view2131296406;

  /**
   * Every field is assigned before this constructor returns, so the fragment can use them directly
   * after ButterKnife.bind in onCreateView.
   */
  public OrderSubmitFragment_ViewBinding(final OrderSubmitFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    // One lookup serves both as the fragment's field, after a type-checked cast, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_memo, "field 'tv_memo' and method 'onViewClick'");
    target.tv_memo = Utils.castView(view, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    view2131297051 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the fragment's
    // single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // v_4 is used as a plain View, so no cast is needed.
    target.v_4 = Utils.findRequiredView(source, R.id.v_4, "field 'v_4'");
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_youhui2 = Utils.findRequiredViewAsType(source, R.id.tv_youhui2, "field 'tv_youhui2'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_wm, "field 'rb_wm' and method 'onViewClick'");
    target.rb_wm = Utils.castView(view, R.id.rb_wm, "field 'rb_wm'", RadioButton.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dq, "field 'rb_dq' and method 'onViewClick'");
    target.rb_dq = Utils.castView(view, R.id.rb_dq, "field 'rb_dq'", RadioButton.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ts, "field 'rb_ts' and method 'onViewClick'");
    target.rb_ts = Utils.castView(view, R.id.rb_ts, "field 'rb_ts'", RadioButton.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back, submit and address views have no field in the fragment, so they are fetched only
    // to attach listeners and are reachable later only through these stored fields.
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
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onViewClick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to its views and detaches every click listener, so neither
   * side keeps the other alive after teardown.
   */
  @Override
  public void unbind() {
    OrderSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated or re-entrant call hits the exception above.
    this.target = null;

    target.tv_name = null;
    target.tv_staff = null;
    target.tv_memo = null;
    target.v_4 = null;
    target.txt_date = null;
    target.tv_date = null;
    target.rv_list = null;
    target.tv_youhui2 = null;
    target.tv_total2 = null;
    target.tv_youhui = null;
    target.tv_total = null;
    target.tv_shop = null;
    target.rb_wm = null;
    target.rb_dq = null;
    target.rb_ts = null;

    // The stored views are used here because the target's fields are already null, and three of
    // these views never had a field at all.
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
