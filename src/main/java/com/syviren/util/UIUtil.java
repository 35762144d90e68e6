/*
 * Shows short toasts through the application context, so callers need no activity. remind drives
 * count badges. The shortcut methods broadcast launcher install and uninstall intents that share
 * the app name and a target that relaunches the given activity class.
 */
package com.syviren.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syviren.restaurant.App;

/**
 * 界面工具：提示、角标、桌面快捷方式
 */
public final class UIUtil {
    private static final String INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String UNINSTALL_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";

    private UIUtil() {
    }

    public static void doToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void doToast(int resId) {
        doToast(App.getInstance().getString(resId));
    }

    /**
     * 角标：数量为 0 时隐藏
     */
    public static void remind(TextView view, int count) {
        // The text is set even for a count of zero or below, but such counts hide the badge.
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public static void addShortCut(Activity activity) {
        Intent shortcut = shortcut(activity, INSTALL_SHORTCUT);
        // The false flag asks the launcher not to add a second icon with the same name.
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, activity.getApplicationInfo().icon));
        activity.sendBroadcast(shortcut);
    }

    public static void delShortcut(Activity activity) {
        activity.sendBroadcast(shortcut(activity, UNINSTALL_SHORTCUT));
    }

    /**
     * Install and uninstall build the same name and target intent, which lets the launcher match
     * the shortcut to be removed.
     */
    private static Intent shortcut(Activity activity, String action) {
        Intent shortcut = new Intent(action);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, SystemEnv.getAppName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(activity, activity.getClass())
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return shortcut;
    }
}
