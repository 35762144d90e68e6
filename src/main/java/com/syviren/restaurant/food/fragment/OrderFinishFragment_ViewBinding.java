/*
 * Fills the three view fields of OrderFinishFragment with views found by id under a root view, and
 * sets them to null in unbind. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class OrderFinishFragment_ViewBinding implements Unbinder {
  private OrderFinishFragment target;

  @UiThread
  public OrderFinishFragment_ViewBinding(OrderFinishFragment target, View source) {
    this.target = target;

    // Each view must exist under source with that id and type; the quoted text is the field name
    // given in the error message.
    target.ul = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ul'", UltimateRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call stops at the check above.
    this.target = null;

    target.ul = null;
    target.rv = null;
    target.ll_nodata = null;
  }
}
