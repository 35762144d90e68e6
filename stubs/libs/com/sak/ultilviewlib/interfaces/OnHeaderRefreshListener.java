// Stand-in for the UltimateRefreshView library (com.sak.ultilviewlib), which no registry here
// serves: called when the view is pulled down far enough and let go.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnHeaderRefreshListener {
    void onHeaderRefresh(UltimateRefreshView view);
}
