/*
 * Decodes an image file in two passes. The first pass reads only the dimensions. The second
 * decodes the pixels with a power-of-two sample size that brings the longer side to MAX_SIDE or
 * below.
 */
package com.syviren.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 位图工具
 */
public final class BitmapUtil {

    /** 解码后较长的一边不超过这个像素数 */
    private static final int MAX_SIDE = 1280;

    private BitmapUtil() {
    }

    /**
     * 按路径解码图片，过大的按 2 的倍数缩小；解码失败返回 null
     */
    public static Bitmap getBitmapByPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000x3000 image gives 4000 > 1280, then 2000 > 1280, then 1000, so
        // inSampleSize is 4. If the bounds cannot be read, the loop does not run and the second
        // decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
