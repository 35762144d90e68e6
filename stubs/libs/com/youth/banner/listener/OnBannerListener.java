// Stand-in for the Banner 1.4 library (com.youth.banner), which no registry here serves: called
// with the position of the image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
