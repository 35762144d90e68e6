/*
 * Finds the three annotated views of the review-list fragment in its inflated root, and nulls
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

public class WaitPjFragment_ViewBinding implements Unbinder {
  private WaitPjFragment target;

  /**
   * ButterKnife.bind constructs this with the inflated root; a lookup throws, naming the field, if
   * its id is missing or the view has another type.
   */
  public WaitPjFragment_ViewBinding(WaitPjFragment target, View source) {
    this.target = target;

    target.ul = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ul'", UltimateRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitPjFragment target = this.target;
    // unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ul = null;
    target.rv = null;
    target.ll_nodata = null;
  }
}
