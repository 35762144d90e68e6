// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: called when the list is scrolled to its end, or pulled up there far enough and let go.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnFooterRefreshListener {
    void onFooterRefresh(UltimateRefreshView view);
}
