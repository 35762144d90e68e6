/*
 * PopupWindow that passes its content view and size straight to the platform constructor, adding
 * no behaviour.
 */
package com.syviren.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 选择图片的弹出窗口
 */
public class CustomPopWindow extends PopupWindow {

    public CustomPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
