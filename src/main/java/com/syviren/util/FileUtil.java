/*
 * Resolves app folders under the external files directory obtained from App.getInstance(), and
 * deletes files or whole directory trees. Only the temp photo folder is created on request. The
 * delete helpers ignore whether each deletion succeeded.
 */
package com.syviren.util;

import com.syviren.restaurant.App;

import java.io.File;

/**
 * 文件工具：应用在存储卡上的目录、删除文件
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** 拍照的临时目录 */
    public static String getSDTempPhotoPath() {
        File dir = new File(App.getInstance().getExternalFilesDir(null), "temp_photo");
        // Creates the folder on every call so the camera can write into it. An existing folder is
        // left as it is.
        dir.mkdirs();
        return dir.getPath();
    }

    /** 签名图片的目录 */
    public static String getSDQianmingPath() {
        // This folder is not created here, so a caller must create it before writing into it.
        return new File(App.getInstance().getExternalFilesDir(null), "qianming").getPath();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /** 删除目录及其中所有文件 */
    public static void deleteDir(String path) {
        // Children are removed first, because a directory is deleted only when it is empty.
        // listFiles returns null for a plain file or a missing path, so only the final delete is
        // attempted.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        new File(path).delete();
    }
}
