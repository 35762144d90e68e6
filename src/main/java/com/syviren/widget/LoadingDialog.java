/*
 * Loading dialog built from the loading layout, showing a message given as text or as a string
 * resource.
 */
package com.syviren.widget;

import android.content.Context;
import android.widget.TextView;

import com.syviren.restaurant.R;
import com.syviren.ui.BaseDialog;

/**
 * 加载中提示框，theme 为 0 时使用 R.style.dialog
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context, int theme, String msg) {
        // tv_msg is read right after super, so the layout passed to it must contain that id.
        super(context, theme == 0 ? R.style.dialog : theme, R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
    }

    public LoadingDialog(Context context, int theme, int msgId) {
        // Resolves the resource once and delegates; a theme of 0 still selects the default.
        this(context, theme, context.getString(msgId));
    }
}
