/*
 * A chained dialog builder. builder() must be called first, because it inflates view_alert_dialog
 * and creates the Dialog that every setter uses. The setters return this, and show() displays the
 * result. A button becomes visible only when it is set. Pressing it dismisses the dialog and then
 * calls the given listener.
 */
package com.syviren.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syviren.restaurant.R;

/**
 * 仿iOS样式的提示框：标题、内容或输入框、一到两个按钮
 */
public class IosAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private EditText et_content;
    private TextView tv_cancel;
    private TextView tv_ok;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        et_content = view.findViewById(R.id.et_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok = view.findViewById(R.id.tv_ok);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // The dialog width is 80% of the screen width, so a 1080-pixel-wide screen gives 864
        // pixels. The height wraps the content.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        tv_title.setText(title);
        // A null or empty title hides the title view instead of leaving an empty gap.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public IosAlertDialog setMsg(int msgId) {
        tv_msg.setText(msgId);
        return this;
    }

    /**
     * The gravity is applied first, and then the text is set through the plain setMsg.
     */
    public IosAlertDialog setMsg(String msg, int gravity) {
        tv_msg.setGravity(gravity);
        return setMsg(msg);
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * When shown, the input is read back with getEditTextContent. That also works inside a button
     * listener, because dismissing the dialog does not clear the text.
     */
    public IosAlertDialog setIsShowEditText(boolean show) {
        et_content.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public IosAlertDialog setIsShowMsg(boolean show) {
        tv_msg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public IosAlertDialog setEditTextContent(String content) {
        et_content.setText(content);
        return this;
    }

    public String getEditTextContent() {
        return et_content.getText().toString();
    }

    public IosAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(tv_ok, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(tv_cancel, text, listener);
    }

    /**
     * Makes the button visible, so a button that is never set keeps its layout visibility. Setting
     * it again replaces the earlier handler. A null listener only closes the dialog.
     */
    private IosAlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button press closes the dialog before the caller's code runs, whether or
                // not a listener was given.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
