/*
 * Process-wide singleton that keeps the activities registered through addActivity, so exitSystem
 * can finish them all together.
 */
package com.syviren.restaurant.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的页面登记，用于整体退出
 */
public class ActivityUtil {

    private static final ActivityUtil instance = new ActivityUtil();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing first keeps each activity in the list at most once and moves a re-registered
        // one to the end.
        activities.remove(activity);
        activities.add(activity);
    }

    /**
     * 关闭登记过的所有页面
     */
    public void exitSystem() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
