/*
 * Finds the three annotated views of the unpaid-orders fragment in its inflated root, and clears
 * those fields again in unbind.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class UnPayFragment_ViewBinding implements Unbinder {
  private UnPayFragment target;

  /**
   * Constructed by ButterKnife.bind with the inflated root; a missing id or a view of the wrong
   * type makes the lookup throw, naming the field.
   */
  public UnPayFragment_ViewBinding(UnPayFragment target, View source) {
    this.target = target;

    target.ul = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ul'", UltimateRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnPayFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ul = null;
    target.rv = null;
    target.ll_nodata = null;
  }
}
