/*
 * Lets the user choose a six-character wallet payment password by typing it twice, then submits it
 * for the wallet id taken from the launching intent. Each eye icon switches its field between
 * masked and plain text. Submit runs doCheckNumber, which checks its rules in a fixed order and
 * calls doChange only when every rule passes. doChange sends the request, and only a response with
 * error code 0 shows a toast, sets result 1 and closes the screen. The type extra picks the toast
 * and request label: 0 is initial setup, any other value (WalletPwdUpdateActivity passes 1) is
 * recovery.
 */
package com.syviren.restaurant.wallet;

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
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.food.WSOSetMyWalletPayPwdLemon;

public class WalletPwdSetActivity extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_title)          TextView  tv_title;
    @BindView(R.id.et_mima)           EditText  et_mima;
    @BindView(R.id.et_mima2)          EditText  et_mima2;
    @BindView(R.id.tv_mima)          TextView  tv_mima;
    @BindView(R.id.tv_mima2)         TextView  tv_mima2;
    @BindView(R.id.img_new_mima)      ImageView img_new_mima;
    @BindView(R.id.img_new_mima_refirm)      ImageView img_new_mima_refirm;
    /**
     * Display flags for the two fields: 0 means masked and 1 means plain text, and each eye click
     * flips its own flag.
     */
    private int                       pwdVisible = 0, confirmVisible = 0;
    /**
     * Both are read from the launching intent in onCreate and default to 0 when the extra is
     * absent; id goes into the request and type picks setup (0) or recovery.
     */
    private int                       id,type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pwd_set);
        App.addActivity(this);
        // Binding must come after setContentView so the layout views exist, and the title text set
        // next relies on it.
        ButterKnife.bind(this);
        tv_title.setText("密码设置");
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
        }
    }

    /**
     * One handler serves submit, back and both eye icons, split by view id.
     */
    @OnClick({R.id.tv_submit, R.id.img_back, R.id.img_new_mima, R.id.img_new_mima_refirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                doCheckNumber();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_new_mima:
                // HideReturnsTransformationMethod shows the characters; the cursor is then moved
                // to the end of existing text so typing continues there, and this is skipped when
                // the field is empty.
                if (pwdVisible == 0) {
                    img_new_mima.setImageResource(R.mipmap.input_btn_pimpar);
                    et_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima.getText().toString())) {
                    } else et_mima.setSelection(et_mima.getText().toString().length());
                    pwdVisible = 1;
                } else {
                    // PasswordTransformationMethod masks the field again and the flag resets, so
                    // the next click shows it.
                    img_new_mima.setImageResource(R.mipmap.input_btn_sumir);
                    et_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima.getText().toString())) {
                    } else et_mima.setSelection(et_mima.getText().toString().length());
                    pwdVisible = 0;
                }
                break;
            case R.id.img_new_mima_refirm:
                // Same toggle as above for the confirmation field, using its own flag.
                if (confirmVisible == 0) {
                    img_new_mima_refirm.setImageResource(R.mipmap.input_btn_pimpar);
                    et_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima2.getText().toString())) {
                    } else et_mima2.setSelection(et_mima2.getText().toString().length());
                    confirmVisible = 1;
                } else {
                    img_new_mima_refirm.setImageResource(R.mipmap.input_btn_sumir);
                    et_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (TextUtils.isEmpty(et_mima2.getText().toString())) {
                    } else et_mima2.setSelection(et_mima2.getText().toString().length());
                    confirmVisible = 0;
                }
                break;
        }
    }
    /**
     * Both error labels are hidden first so that only the first failing rule's message is visible.
     * Input is trimmed, so leading or trailing spaces never become part of the password.
     */
    public void doCheckNumber() {
        tv_mima.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        String pwd = et_mima.getText().toString().trim();
        String confirmPwd = et_mima2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            tv_mima.setVisibility(View.VISIBLE);
            tv_mima.setText("请输入初始密码");
            et_mima.requestFocus();
            return ;
        } else if (doCheckPwd(pwd)) {
            tv_mima.setVisibility(View.VISIBLE);
            tv_mima.setText("密码长度必须6位（不能重复和连续）！");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("请再一次输入新密码");
            return;
        } else if (!pwd.equals(confirmPwd)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("两次密码不一致");
            return;
        }
        doChange(pwd);
    }

    /**
     * Returns true to reject: a length other than 6, six equal chars, or a run stepping by exactly
     * +1 or -1 per position. Chars compare as their code values, so "123456" ('1' is 49, then 50
     * to 54) and "654321" are rejected, "123457" passes, and "abcdef" is rejected too. Null or
     * empty input returns false. Any exception shows a toast and also ends in false.
     */
    public boolean doCheckPwd(String strNewPsw) {
        try {
            if (!TextUtils.isEmpty(strNewPsw)) {
                if (strNewPsw.length() != 6) {
                    return true;
                }
                char[] chars = strNewPsw.toCharArray();
                // All six positions equal, as in "000000".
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
            Toast.makeText(WalletPwdSetActivity.this, "密码验证异常", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    /**
     * 设置支付密码
     */
    protected void doChange(String pwd) {
        // The callback acts only on error code 0: it toasts by type, reports result 1 to the
        // caller and closes; other codes leave the screen open.
        WSOSetMyWalletPayPwdLemon wsoSet = new WSOSetMyWalletPayPwdLemon();
        wsoSet.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoSet) {
            @Override
            protected void doSuccess(WSOResponse<?> rsp) {
                if (rsp.Error.getErrorCode() == 0) {
                    UIUtil.doToast(type == 0 ? "初始密码设置成功!" : "密码找回成功!");
                    WalletPwdSetActivity.this.setResult(1);
                    WalletPwdSetActivity.this.finish();
                }
            }
        }));
        // The request carries the wallet id, the password and a label that also depends on type.
        wsoSet.reqData(id, pwd, type == 0 ? "初始密码" : "找回密码");
    }
}
