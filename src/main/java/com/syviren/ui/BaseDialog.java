/*
 * A dialog whose theme and layout are fixed when it is constructed.
 */
package com.syviren.ui;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int res;

    public BaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;

        // Tapping outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

}
