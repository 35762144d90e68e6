/*
 * Changes the wallet payment password using old, new and confirmation fields, or starts recovery
 * when the old password is forgotten. Submit runs doCheckNumber, which checks its rules in order
 * and then calls doChange with the old and new passwords; the screen closes when the server
 * returns error code 0. The forget link starts a chain of calls. doSendCode asks for an SMS code
 * for the logged-in user's mobile, and on success shows an input dialog. The code entered there
 * goes to doCheckCode, which on success opens WalletPwdSetActivity with type 1 and the same id,
 * then closes this screen. Each eye icon switches its own field between masked and plain text.
 */
package com.syviren.restaurant.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.util.DialogUtil;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOCheckingValidCodeLemon;
import com.syviren.webservice.service.food.WSOModifyMyWalletPayPwdLemon;
import com.syviren.webservice.service.food.WSOSendValidCodeForWalletPayPwdLemon;

public class WalletPwdUpdateActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)              TextView  tv_title;
    /**
     * et_mima holds the old password, et_mima2 the new one and et_mima3 the confirmation; tv_mima,
     * tv_mima2 and tv_mima3 are their error labels.
     */
    @BindView(R.id.et_mima1)              EditText  et_mima;
    @BindView(R.id.et_mima2)              EditText  et_mima2;
    @BindView(R.id.et_mima3)              EditText  et_mima3;
    @BindView(R.id.tv_mima1)         TextView  tv_mima;
    @BindView(R.id.tv_mima2)        TextView  tv_mima2;
    @BindView(R.id.tv_mima3)        TextView  tv_mima3;
    @BindView(R.id.img_yuanmima)         ImageView img_yuanmima;
    @BindView(R.id.img_new_mima)         ImageView img_new_mima;
    @BindView(R.id.img_new_mima_refirm)  ImageView img_new_mima_refirm;
    /**
     * Display flags for the old, new and confirmation fields: 0 means masked and 1 means plain
     * text.
     */
    private   int                         oldPwdVisible = 0, newPwdVisible = 0, confirmPwdVisible = 0;
    /**
     * Wallet id from the intent extra, defaulting to 0; it is sent by doChange and passed on to
     * WalletPwdSetActivity during recovery.
     */
    private   int                         id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pwd_update);
        App.addActivity(this);
        ButterKnife.bind(this);
        tv_title.setText("密码设置");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
    }

    /**
     * One handler for submit, forget, back and the three eye icons, split by view id.
     */
    @OnClick({R.id.tv_submit, R.id.img_back, R.id.img_new_mima, R.id.img_new_mima_refirm, R.id.img_yuanmima, R.id.tv_forget})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                doCheckNumber();
                break;
            case R.id.tv_forget:
                doSendCode();
                break;
            case R.id.img_back:   //返回
                // Back reports result 1 to the caller, while a successful change in doChange
                // closes without setting any result.
                setResult(1);
                finish();
                break;
            case R.id.img_yuanmima:
                // Shows or masks the old password; the cursor moves to the end when the field is
                // not empty.
                if (oldPwdVisible == 0) {
                    img_yuanmima.setImageResource(R.mipmap.input_btn_pimpar);
                    et_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima.getText().toString())) {
                    } else et_mima.setSelection(et_mima.getText().toString().length());
                    oldPwdVisible = 1;
                } else {
                    img_yuanmima.setImageResource(R.mipmap.input_btn_sumir);
                    et_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima.getText().toString())) {
                    } else et_mima.setSelection(et_mima.getText().toString().length());
                    oldPwdVisible = 0;
                }
                break;
            case R.id.img_new_mima:
                // Same toggle for the new password field.
                if (newPwdVisible == 0) {
                    img_new_mima.setImageResource(R.mipmap.input_btn_pimpar);
                    et_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima2.getText().toString())) {
                    } else et_mima2.setSelection(et_mima2.getText().toString().length());
                    newPwdVisible = 1;
                } else {
                    img_new_mima.setImageResource(R.mipmap.input_btn_sumir);
                    et_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima2.getText().toString())) {
                    } else et_mima2.setSelection(et_mima2.getText().toString().length());
                    newPwdVisible = 0;
                }
                break;
            case R.id.img_new_mima_refirm:
                // Same toggle for the confirmation field.
                if (confirmPwdVisible == 0) {
                    img_new_mima_refirm.setImageResource(R.mipmap.input_btn_pimpar);
                    et_mima3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima3.getText().toString())) {
                    } else et_mima3.setSelection(et_mima3.getText().toString().length());
                    confirmPwdVisible = 1;
                } else {
                    img_new_mima_refirm.setImageResource(R.mipmap.input_btn_sumir);
                    et_mima3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima3.getText().toString())) {
                    } else et_mima3.setSelection(et_mima3.getText().toString().length());
                    confirmPwdVisible = 0;
                }
                break;
        }
    }
    /**
     * All three labels are hidden first so only the first failing rule shows. The order is: old
     * empty, new empty, new pattern, confirmation empty, mismatch, confirmation pattern. The old
     * password is checked only for being non-empty.
     */
    public void doCheckNumber() {
        tv_mima.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);
        String oldPwd = et_mima.getText().toString().trim();
        String newPwd = et_mima2.getText().toString().trim();
        String confirmPwd = et_mima3.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            tv_mima.setVisibility(View.VISIBLE);
            tv_mima.setText("请输入原密码");
            et_mima.requestFocus();
            return;
        } else if (TextUtils.isEmpty(newPwd)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("请输入新密码");
            et_mima2.requestFocus();
            return ;
        } else if (doCheckPwd(newPwd)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("密码长度必须6位（不能重复和连续）！");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("请再一次输入新密码");
            return;
        } else if (!newPwd.equals(confirmPwd)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("两次密码不一致");
            return;
        } else if (doCheckPwd(confirmPwd)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("密码长度必须6位（不能重复和连续）！");
            return;
        }
        doChange(oldPwd, newPwd);
    }
    /**
     * Same rule as WalletPwdSetActivity.doCheckPwd, where true means reject: length other than 6,
     * six equal chars such as "111111", or a run stepping by +1 or -1 such as "987654".
     */
    public boolean doCheckPwd(String strNewPsw) {
        try {
            if (!TextUtils.isEmpty(strNewPsw)) {
                if (strNewPsw.length() != 6) {
                    return true;
                }
                char[] chars = strNewPsw.toCharArray();
                if ((chars[0] == chars[1]) && (chars[0] == chars[2]) && (chars[0] == chars[3])
                        && (chars[0] == chars[4]) && (chars[0] == chars[5])) {
                    return true;
                } else if (((Integer.valueOf(chars[0]) + 1) == Integer.valueOf(chars[1]))
                        && ((Integer.valueOf(chars[0]) + 2) == Integer.valueOf(chars[2]))
                        && ((Integer.valueOf(chars[0]) + 3) == Integer.valueOf(chars[3]))
                        && ((Integer.valueOf(chars[0]) + 4) == Integer.valueOf(chars[4]))
                        && ((Integer.valueOf(chars[0]) + 5) == Integer.valueOf(chars[5]))) {
                    return true;
                } else if (((Integer.valueOf(chars[0]) - 1) == Integer.valueOf(chars[1]))
                        && ((Integer.valueOf(chars[0]) - 2) == Integer.valueOf(chars[2]))
                        && ((Integer.valueOf(chars[0]) - 3) == Integer.valueOf(chars[3]))
                        && ((Integer.valueOf(chars[0]) - 4) == Integer.valueOf(chars[4]))
                        && ((Integer.valueOf(chars[0]) - 5) == Integer.valueOf(chars[5]))) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Toast.makeText(WalletPwdUpdateActivity.this, "密码验证异常", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    /**
     * 修改支付密码
     */
    protected void doChange(String oldPwd, String newPwd) {
        WSOModifyMyWalletPayPwdLemon wsoModify = new WSOModifyMyWalletPayPwdLemon();
        // Only error code 0 toasts and closes the screen; any other code leaves the fields in
        // place so the user can try again.
        wsoModify.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoModify) {
            @Override
            protected void doSuccess(WSOResponse<?> rsp) {
                if (rsp.Error.getErrorCode() == 0) {
                    UIUtil.doToast("密码修改成功!");
                    WalletPwdUpdateActivity.this.finish();
                }
            }
        }));
        // Sends the wallet id together with both the old and new passwords.
        wsoModify.reqData(id, oldPwd, newPwd);
    }

    /**
     * 忘记原密码：验证码发到登录手机，校验通过后重设支付密码（WalletPwdSetActivity type 1）
     */
    protected void doSendCode() {
        WSOSendValidCodeForWalletPayPwdLemon wsoSend = new WSOSendValidCodeForWalletPayPwdLemon();
        // The success callback only opens the input dialog; the code is checked only after the
        // user confirms with yes, and no just closes it.
        wsoSend.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoSend) {
            @Override
            protected void doSuccess(WSOResponse<?> rsp) {
                UIUtil.doToast("验证码已发送，请输入短信验证码");
                DialogUtil.promptIosDialog(WalletPwdUpdateActivity.this, "短信验证码", "", new DialogUtil.DialogSelectListener() {
                    @Override
                    public void yes(String code) {
                        // The code is trimmed so stray spaces from the dialog input are not sent.
                        doCheckCode(code.trim());
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        }));
        // The code goes to the mobile number of the user held by SystemEnv, not to a number typed
        // on this screen.
        wsoSend.reqData(SystemEnv.getUser().getMobile());
    }

    protected void doCheckCode(String code) {
        WSOCheckingValidCodeLemon wsoCheck = new WSOCheckingValidCodeLemon();
        wsoCheck.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoCheck) {
            @Override
            protected void doSuccess(WSOResponse<?> rsp) {
                // Recovery continues in WalletPwdSetActivity with type 1 and this wallet id, and
                // finishing here means back from that screen does not return to this one.
                startActivity(new Intent(WalletPwdUpdateActivity.this, WalletPwdSetActivity.class).putExtra("id", id).putExtra("type", 1));
                finish();
            }
        }));
        wsoCheck.reqData(code);
    }
}
