/*
 * Rejects any edit that would leave more than digits characters after the first decimal point. The
 * limit is 2 by default and can be changed through the chained setDigits.
 */
package com.syviren.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：小数点后最多 digits 位，多出的输入不接受
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after this edit, by splicing the new input between the
        // untouched parts of dest.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // Example with digits = 2: typing 5 into 12.34 gives 12.345, which has 3 digits after the
        // point, so the returned empty string rejects the input. Returning null accepts the edit
        // as typed.
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
