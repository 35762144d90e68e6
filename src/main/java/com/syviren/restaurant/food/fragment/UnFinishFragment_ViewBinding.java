/*
 * Finds the fragment's three annotated views in the inflated root and assigns them to its fields,
 * and clears those fields again in unbind.
 */
package com.syviren.restaurant.food.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syviren.restaurant.R;
import com.sak.ultilviewlib.UltimateRefreshView;

public class UnFinishFragment_ViewBinding implements Unbinder {
  private UnFinishFragment target;

  /**
   * ButterKnife.bind in onCreateView constructs this with the inflated root; each lookup throws,
   * naming the field, when the id is absent or the view has another type.
   */
  public UnFinishFragment_ViewBinding(UnFinishFragment target, View source) {
    this.target = target;

    target.ul = Utils.findRequiredViewAsType(source, R.id.ul, "field 'ul'", UltimateRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnFinishFragment target = this.target;
    // unbind can run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ul = null;
    target.rv = null;
    target.ll_nodata = null;
  }
}
