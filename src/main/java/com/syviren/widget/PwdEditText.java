/*
 * Numeric password field capped at six characters that forwards every text change to one listener.
 */
package com.syviren.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位数字密码输入框，每次输入变化都通知监听者
 */
public class PwdEditText extends AppCompatEditText {

    private OnTextChangeListener listener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any filters set in XML, so a maxLength from the layout gives way to 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Digits only, shown masked.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener may be unset, including when the TextView constructor sets initial text
        // before this subclass's fields are assigned.
        if (listener != null) {
            // Receives the whole current text, not just the change, e.g. typing a third digit
            // after "12" passes "123".
            listener.onTextChange(text.toString());
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String s);
    }
}
