/*
 * Base activity that hides the soft keyboard when a press lands outside the focused EditText. This
 * only happens when a subclass returns true from initIsOpenKeyboardEvent().
 */
package com.syviren.restaurant.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 订餐页面基类：initIsOpenKeyboardEvent() 为 true 时，点输入框以外的地方收起软键盘
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract boolean initIsOpenKeyboardEvent();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = getCurrentFocus();
        // Checked on ACTION_DOWN only, so moves and releases never hide the keyboard partway
        // through a gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText && initIsOpenKeyboardEvent()) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touched view still receives the press after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
