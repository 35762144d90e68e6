/*
 * Keeps the Application instance in a static field set in onCreate, so getInstance returns null
 * before that runs. The other static fields let screens hand values to each other, and addActivity
 * passes activities to ActivityUtil.getInstance().
 */
package com.syviren.restaurant;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.syviren.restaurant.base.ActivityUtil;

/**
 * 应用入口：全局上下文与页面间传递的静态数据
 */
public class App extends Application {

    private static App instance;

    /** 图片预览传递的位图 */
    public static Bitmap bitmap;
    /** 推送设备标识 */
    public static String deviceToken;
    public static int isLine;
    public static int push_type;
    public static int date_type;
    public static String startDate;
    public static String endDate;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        ActivityUtil.getInstance().addActivity(activity);
    }
}
