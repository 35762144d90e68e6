package com.syviren.ui.callback;

/**
 * Keys for the global callbacks; each constant stands for one kind of event.
 */
public enum CallbackType {
    ON_CROP,//截图类型
    TAG_OPEN_PUSH,//打开通知
    TAG_STOP_PUSH,//关闭通知
    ON_SCAN,//扫描
}
