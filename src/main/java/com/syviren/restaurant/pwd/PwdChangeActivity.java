/*
 * Lets a signed-in user change their password using three fields: the current password, the new
 * password and a repeat of the new one. Each field has an eye icon that switches it between masked
 * and plain text. Pressing submit runs doCheckNumber, which checks the fields in a fixed order and
 * shows at most one inline error label. Only when every check passes does doChange send the old
 * and new passwords to the server. The strength rule depends on the domain extra from the
 * launching Intent: doCheckPwd2 (12 characters, four classes) when it contains a fixed substring,
 * otherwise doCheckPwd (6 characters, three classes).
 */
package com.syviren.restaurant.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.restaurant.App;
import com.syviren.restaurant.R;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOLogin;
import com.syviren.webservice.service.WSOUpdateUserPassword;

/**
 * Registered as the click listener for the back icon, the submit text and the three eye icons;
 * onClick routes each by view id.
 */
public class PwdChangeActivity extends Activity implements View.OnClickListener {

    private ImageView img_back;
    private TextView tv_title;
    private TextView tv_submit;
    private TextView tv_mima1, tv_mima2, tv_mima3;
    private EditText et_mima1, et_mima2, et_mima3;
    /**
     * Eye icons next to the current, new and confirm fields, in that order; each one's image shows
     * whether its field is plain or masked.
     */
    private ImageView img_yuanmima,img_new_mima, img_new_mima_refirm ;
    private Intent intent;
    /**
     * Both come from the launching Intent; type defaults to -1 and domain stays null when the
     * extras are absent.
     */
    private int type;
    private String domain;

    /**
     * Trimmed field values captured by doCheckNumber; doChange reads mima1 and mima3 from here, so
     * they are only meaningful after a passing validation.
     */
    String mima1 = "", mima2 = "", mima3 = "";

    /**
     * Visibility state per field: 0 means masked, 1 means shown; each click on the matching eye
     * icon flips it.
     */
    private int originalPwdShown = 0;
    private int newPwdShown = 0;
    private int confirmPwdShown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_change);
        App.addActivity(this);
        // Without extras, domain stays null, and doCheckNumber then applies the 6-character rule.
        if (getIntent() != null){
            type = getIntent().getIntExtra("type", -1);
            domain = getIntent().getStringExtra("domain");
        }
        initView();
        tv_title.setText("密码修改");
        // Error labels start hidden; doCheckNumber reveals at most one of them.
        tv_mima1.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_mima1 = findViewById(R.id.tv_mima1);
        tv_mima2 = findViewById(R.id.tv_mima2);
        tv_mima3 = findViewById(R.id.tv_mima3);
        et_mima1 = findViewById(R.id.et_mima1);
        img_yuanmima = findViewById(R.id.img_yuanmima);
        img_yuanmima.setOnClickListener(this);
        img_new_mima = findViewById(R.id.img_new_mima);
        img_new_mima.setOnClickListener(this);
        img_new_mima_refirm = findViewById(R.id.img_new_mima_refirm);
        img_new_mima_refirm.setOnClickListener(this);
        et_mima1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every edit, so typing always appends.
                et_mima1.setSelection(s.toString().length());
            }
        });
        et_mima2 = findViewById(R.id.et_mima2);
        et_mima2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_mima2.setSelection(s.toString().length());
            }
        });
        et_mima3 = findViewById(R.id.et_mima3);
        et_mima3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                et_mima3.setSelection(s.toString().length());
            }
        });

        // This local variable hides the domain field: the hint is chosen from SystemEnv.getDomain,
        // while the rule is chosen from the Intent extra, so the hint and the rule can disagree.
        String domain = SystemEnv.getDomain();
        if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")){
            et_mima2.setHint("至少12位（包含大小写字母、数字及特殊字符）");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_yuanmima:
                // From masked to plain: the icon is swapped and HideReturnsTransformationMethod
                // shows the characters. The cursor is then put back at the end, so it stays after
                // the last character when the display changes.
                if (originalPwdShown == 0){
                    img_yuanmima.setImageResource(R.mipmap.password_show);
                    et_mima1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima1.getText().toString())) {
                        et_mima1.setSelection(et_mima1.getText().toString().length());
                    }
                    originalPwdShown = 1;
                }else {
                    img_yuanmima.setImageResource(R.mipmap.password_conceal);
                    et_mima1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima1.getText().toString())) {
                        et_mima1.setSelection(et_mima1.getText().toString().length());
                    }
                    originalPwdShown = 0;
                }
                break;
            case R.id.img_new_mima:
                // Same toggle as the current-password field, applied to the new-password field.
                if (newPwdShown == 0){
                    img_new_mima.setImageResource(R.mipmap.password_show);
                    et_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString())) {
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    }
                    newPwdShown = 1;
                }else {
                    img_new_mima.setImageResource(R.mipmap.password_conceal);
                    et_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString())) {
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    }
                    newPwdShown = 0;
                }
                break;
            case R.id.img_new_mima_refirm:
                // Same toggle again, applied to the confirm field.
                if (confirmPwdShown == 0){
                    img_new_mima_refirm.setImageResource(R.mipmap.password_show);
                    et_mima3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString())) {
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    }
                    confirmPwdShown = 1;
                }else {
                    img_new_mima_refirm.setImageResource(R.mipmap.password_conceal);
                    et_mima3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString())) {
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    }
                    confirmPwdShown = 0;
                }
                break;
            case R.id.tv_submit:
                doCheckNumber();
                break;
            default:
                break;
        }
    }

    public void doCheckNumber() {
        // Clears any error left from an earlier submit before checking again.
        tv_mima1.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);
        // Leading and trailing spaces are dropped before comparing and before sending.
        mima1 = et_mima1.getText().toString().trim();
        mima2 = et_mima2.getText().toString().trim();
        mima3 = et_mima3.getText().toString().trim();

        String domain ;
        if (TextUtils.isEmpty(mima1)) {
            tv_mima1.setVisibility(View.VISIBLE);
            tv_mima1.setText("请输入原密码");
            et_mima1.requestFocus();
        } else if (!mima1.equals(SystemEnv.getUser().getPwd())) {
            tv_mima1.setText("原密码输入错误");
            tv_mima1.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(mima2)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("请输入新密码");
            et_mima2.requestFocus();
        } else if (!TextUtils.isEmpty(domain = this.domain) && domain.contains("sunchung") ? doCheckPwd2(mima2)
                : doCheckPwd(mima2)) {
            tv_mima2.setVisibility(View.VISIBLE);
            // The 12-character text is shown only if both the Intent domain and SystemEnv's domain
            // contain the substring. Otherwise the 6-character text appears, even when doCheckPwd2
            // did the rejecting.
            if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
                String envDomain = SystemEnv.getDomain();
                if (!TextUtils.isEmpty(envDomain) && envDomain.contains("sunchung")) {
                    tv_mima2.setText("至少12位（包含大小写字母、数字及特殊字符）！");
                } else {
                    tv_mima2.setText("新密码至少6位，大小写字母及数字组合！");
                }
            } else {
                tv_mima2.setText("新密码至少6位，大小写字母及数字组合！");
            }
        } else if (TextUtils.isEmpty(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("请再一次输入新密码");
        } else if (!mima2.equals(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("两次密码不一致");
        } else if (!TextUtils.isEmpty(domain = this.domain) && domain.contains("sunchung") ? doCheckPwd2(mima3)
                : doCheckPwd(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
                tv_mima3.setText("至少12位（包含大小写字母、数字及特殊字符）！");
            } else {
                tv_mima3.setText("密码长度至少6位，且包含大小写字母和数字！");
            }
        } else
            doChange();
    }

    /**
     * Sends the current password (mima1) and the confirmed new password (mima3) through
     * WSOUpdateUserPassword; the handler reacts to the server reply.
     */
    protected void doChange() {
        WSOUpdateUserPassword wsoCommonRequest = new WSOUpdateUserPassword();
        wsoCommonRequest.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoCommonRequest) {

            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                // The stored user token is deleted after a successful change, then the screen
                // closes.
                SystemEnv.deleteUserToken();
                UIUtil.doToast("密码修改成功");
                PwdChangeActivity.this.finish();
            }

            @Override
            protected void doServerError(String message, int errorCode) {
                // Concatenating with "" turns a null message into the text "null" rather than
                // throwing.
                UIUtil.doToast( message + "");
            }
        }));
        wsoCommonRequest.reqData(mima1, mima3);
    }

    /**
     * Logs in with the user's stored mobile number and the new password mima3.
     */
    private void doLogin() {
        WSOLogin request = new WSOLogin();
        request.setHandler(new SimpleHandler(new DummyMessageHandler(this, request) {

            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                try {
                    UIUtil.doToast("密码修改成功");
                    PwdChangeActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void doServerError(String message, int errorCode) {
                // Server error code 2 maps to a "wrong phone number or password" toast; any other
                // code is shown as the message followed by the code.
                if (2 == errorCode) {
                    UIUtil.doToast("登录失败，手机号或密码有误！");
                } else {
                    UIUtil.doToast( message + errorCode);
                }
            }
        }));
        request.reqData(SystemEnv.getUser().getMobile(), mima3);
    }

    /**
     * 校验密码：不足6位或未同时包含小写字母、数字、大写字母时返回true
     */
    public boolean doCheckPwd(String pwd) {

        try {

            if (!TextUtils.isEmpty(pwd)) {
                // flag counts distinct character classes found. Each flagN turns false once its
                // class is seen, so a class is counted at most once. For "abc123": the lowercase
                // class counts at 'a' and digits at '1', giving flag=2, and 2<3 returns true
                // (rejected). "Abc123" reaches 3 with length 6 and returns false (accepted).
                int flag = 0;
                boolean flag1 = true;
                boolean flag2 = true;
                boolean flag3 = true;
                String lowerKey = "abcdefghijklmnopqrstuvwxyz";
                String digitalKey = "0123456789";
                String upperKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                for (int i = 0; i < pwd.length(); i++) {
                    // Each character becomes a one-letter string and is tested for membership.
                    // Only ASCII letters and digits count, so accented or full-width characters
                    // add to no class.
                    String c = pwd.substring(i, i + 1);
                    if (flag1 && lowerKey.contains(c)) {
                        flag++;
                        flag1 = false;
                    }
                    if (flag2 && digitalKey.contains(c)) {
                        flag++;
                        flag2 = false;
                    }
                    if (flag3 && upperKey.contains(c)) {
                        flag++;
                        flag3 = false;
                    }
                }
                return pwd.length() < 6 || flag < 3;
            }
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
        }
        // Null or empty input, and any caught exception, fall through to false ("not weak").
        // doCheckNumber rejects empty fields before calling this.
        return false;
    }

    /**
     * 校验密码：不足12位或未同时包含小写字母、数字、大写字母、特殊字符时返回true
     */
    public boolean doCheckPwd2(String pwd) {

        try {

            if (!TextUtils.isEmpty(pwd)) {
                // Same counting scheme as doCheckPwd, with a fourth class for special characters.
                int flag = 0;
                boolean flag1 = true;
                boolean flag2 = true;
                boolean flag3 = true;
                boolean flag4 = true;

                String lowerKey = "abcdefghijklmnopqrstuvwxyz";
                String digitalKey = "0123456789";
                String upperKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                // Only these thirteen characters count as special; '-' or '.' add nothing.
                String specialKey = "#@!~%^&*()$_+";
                for (int i = 0; i < pwd.length(); i++) {
                    String c = pwd.substring(i, i + 1);
                    if (flag1 && lowerKey.contains(c)) {
                        flag++;
                        flag1 = false;
                    }
                    if (flag2 && digitalKey.contains(c)) {
                        flag++;
                        flag2 = false;
                    }
                    if (flag3 && upperKey.contains(c)) {
                        flag++;
                        flag3 = false;
                    }
                    if (flag4 && specialKey.contains(c)) {
                        flag++;
                        flag4 = false;
                    }
                }
                // "Abcdefgh123#" has length 12 and all four classes, so it returns false
                // (accepted). "Abcdefgh123-" reaches only flag=3 and returns true (rejected).
                return pwd.length() < 12 || flag < 4;
            }
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    /**
     * Starts the target activity with request code 0. If launching throws, for example for an
     * activity not declared in the manifest, it shows a toast and logs the error instead of
     * crashing.
     */
    public void transfer(Class<?> target) {
        try {
            this.startActivityForResult(new Intent(this, target), 0);
        } catch (Exception e) {
            Toast.makeText(this, "该功能尚未开发,敬请期待", Toast.LENGTH_SHORT).show();
            Log.e("transfer", e.toString());
        }

    }
}
