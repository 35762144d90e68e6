// Stand-in for the Banner 1.4 library (com.youth.banner), which no registry here serves: the
// app's code that puts one image of the banner into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * An interface here; in the library ImageLoader is an abstract class that loaders extend.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
