/*
 * Turns bitmaps into upload strings. Each bitmap is compressed to an in-memory JPEG at quality 80
 * and then Base64-encoded. getPicList keeps the input order, returns one string per bitmap, and
 * returns an empty list for an empty input.
 */
package com.syviren.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片：位图转成 Base64 编码的 JPEG 字符串
 */
public final class FileHelper {

    private static final int QUALITY = 80;

    private FileHelper() {
    }

    public static List<String> getPicList(List<Bitmap> bitmaps) {
        List<String> list = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            list.add(getPicList_one(bitmap));
        }
        return list;
    }

    public static String getPicList_one(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // NO_WRAP keeps the output on one line. The default flags would insert line breaks into
        // long strings.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
