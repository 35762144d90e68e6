/*
 * Lets the signed-in user change their password through three fields, each with an eye icon that
 * switches its text between masked and plain. On submit, doCheckNumber validates the fields in a
 * fixed order and stops at the first failure, showing a message under that field. When every check
 * passes, doChange sends the update, and on success doLogin signs in again with the new value,
 * shows a toast and closes the screen. The strength rule depends on the configured domain: one
 * branch needs six characters with a lower-case letter, an upper-case letter and a digit, and the
 * other needs twelve characters plus a special character.
 */
package com.syviren.restaurant.pwd;

import android.app.Activity;
import android.content.Context;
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
import com.umeng.message.PushAgent;

public class ActChangePwd extends Activity implements View.OnClickListener{
    private Context context;

    private ImageView img_back,img_yuanmima,img_new_mima,img_new_mima_refirm;
    private TextView tv_title;
    private TextView tv_submit;
    private TextView tv_mima1,tv_mima2,tv_mima3;
    private EditText et_mima1,et_mima2,et_mima3;
    /**
     * Trimmed field values captured by doCheckNumber; doChange and doLogin read them later, so
     * they must be set before either request is sent.
     */
    String mima1="",mima2="",mima3="";
    /**
     * A value of 0 means the matching field is masked and 1 means it shows plain text; each click
     * on its eye icon flips the value.
     */
    private int oldPwdVisible=0,newPwdVisible=0,confirmPwdVisible=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        this.context= this;
        PushAgent.getInstance(context).onAppStart();
        setContentView(R.layout.activity_change_pwd);
        App.addActivity(this);
        initView();
        tv_title.setText("密码修改");
        // The error labels start hidden, and only doCheckNumber makes one visible.
        tv_mima1.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);

    }
    private void initView(){

        img_back= findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title= findViewById(R.id.tv_title);
        tv_submit= findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_mima1= findViewById(R.id.tv_mima1);
        tv_mima2= findViewById(R.id.tv_mima2);
        tv_mima3= findViewById(R.id.tv_mima3);
        et_mima1= findViewById(R.id.et_mima1);
        img_yuanmima = findViewById(R.id.img_yuanmima);
        img_yuanmima.setOnClickListener(this);
        img_new_mima = findViewById(R.id.img_new_mima);
        img_new_mima.setOnClickListener(this);
        img_new_mima_refirm = findViewById(R.id.img_new_mima_refirm);
        img_new_mima_refirm.setOnClickListener(this);

        // After any edit the caret is forced to the end of the text, so a character inserted
        // mid-text still leaves the cursor at the end. The same watcher is repeated for all three
        // fields.
        et_mima1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
        et_mima3= findViewById(R.id.et_mima3);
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
        // The domain test here is the same one used in doCheckPwd and in both error branches of
        // doCheckNumber, so the hint, the rule and the messages only stay consistent if all of
        // them change together.
        String domain = SystemEnv.getDomain();
        if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
            et_mima2.setHint("至少12位（包含大小写字母、数字及特殊字符）");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case  R.id.tv_submit:
                doCheckNumber();
                break;
            case R.id.img_yuanmima:
                if (oldPwdVisible==0) {
                    img_yuanmima.setImageResource(R.mipmap.password_show);
                    // Swapping the transformation method resets the caret, so it is moved back to
                    // the end whenever the field has text; the same pattern repeats for the other
                    // two icons.
                    et_mima1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima1.getText().toString()))
                        et_mima1.setSelection(et_mima1.getText().toString().length());
                    oldPwdVisible=1;
                }
                else {
                    img_yuanmima.setImageResource(R.mipmap.password_conceal);
                    et_mima1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima1.getText().toString()))
                        et_mima1.setSelection(et_mima1.getText().toString().length());
                    oldPwdVisible=0;
                }
                break;
            case R.id.img_new_mima:
                if (newPwdVisible==0) {
                    img_new_mima.setImageResource(R.mipmap.password_show);
                    et_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString()))
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    newPwdVisible=1;
                }
                else {
                    img_new_mima.setImageResource(R.mipmap.password_conceal);
                    et_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString()))
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    newPwdVisible=0;
                }
              break;
            case R.id.img_new_mima_refirm:
                if (confirmPwdVisible==0) {
                    img_new_mima_refirm.setImageResource(R.mipmap.password_show);
                    et_mima3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString()))
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    confirmPwdVisible=1;
                }
                else {
                    img_new_mima_refirm.setImageResource(R.mipmap.password_conceal);
                    et_mima3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString()))
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    confirmPwdVisible=0;
                }
                break;
        }
    }
    /**
     * Checks run in this order: old value empty, old value wrong, new value empty, new value too
     * weak, repeat empty, repeat different, repeat too weak. For example, with a correct old value
     * and "abc123" as the new one, only tv_mima2 shows an error and nothing is sent.
     */
    public void doCheckNumber() {
        // All labels are hidden first, so only the failure from this run stays visible.
        tv_mima1.setVisibility(View.INVISIBLE);
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);

        // Leading and trailing spaces are dropped before any comparison and before the values are
        // sent.
        mima1 = et_mima1.getText().toString().trim();
        mima2 = et_mima2.getText().toString().trim();
        mima3 = et_mima3.getText().toString().trim();

        //检查参数合法性
        if (TextUtils.isEmpty(mima1)) {
            tv_mima1.setVisibility(View.VISIBLE);
            tv_mima1.setText("请输入原密码");
            et_mima1.requestFocus();
            return;
        }
        // The old value is checked locally against the password on SystemEnv's user object, so
        // getUser() must be non-null here.
        if (!mima1.equals(SystemEnv.getUser().getPwd())){
            tv_mima1.setText("原密码输入错误");
            tv_mima1.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(mima2)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("请输入新密码");
            et_mima2.requestFocus();
            return;
        }
        // A true result from doCheckPwd means the value was rejected; the message shown matches
        // the rule chosen by the same domain test.
        boolean pwdRejected = doCheckPwd(mima2);
        if (pwdRejected) {
            String domain = SystemEnv.getDomain();
            if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
                tv_mima2.setText("至少12位（包含大小写字母、数字及特殊字符）");
            } else {
                tv_mima2.setText("新密码至少6位，大小写字母及数字组合！");
            }
            tv_mima2.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("请再一次输入新密码");
            return;
        }
        // Comparison is exact and case-sensitive after trimming, so "Abc123" and "abc123" count as
        // different.
        if (!mima2.equals(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("两次密码不一致");
            return;
        }
        pwdRejected = doCheckPwd(mima3);
        if (pwdRejected) {
            String domain = SystemEnv.getDomain();
            if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
                tv_mima3.setText("至少12位（包含大小写字母、数字及特殊字符）");
            } else {
                tv_mima3.setText("新密码至少6位，大小写字母及数字组合！");
            }
            tv_mima3.setVisibility(View.VISIBLE);
            return;
        }
        doChange();
    }


    /**
     * Only the success callback is overridden, and it chains into doLogin; the handler is attached
     * before reqData sends the old value and the repeated new value.
     */
    protected void doChange() {
        WSOUpdateUserPassword thisWSObj = new WSOUpdateUserPassword();
        SimpleHandler handler = new SimpleHandler(new DummyMessageHandler(this, thisWSObj) {
            @Override
            protected void doSuccess(WSOResponse<?> results) {
                // 修改成功后用新密码重新登录
                doLogin();
            }
        });
        thisWSObj.setHandler(handler);
        thisWSObj.reqData(mima1, mima3);
    }

    /**
     * Signs in again with the user's mobile number and the new value; the screen closes only after
     * this login succeeds.
     */
    private void doLogin() {
        WSOLogin thisWSObj = new WSOLogin();
        SimpleHandler handler = new SimpleHandler(new DummyMessageHandler(this, thisWSObj) {

            @Override
            protected void doSuccess(WSOResponse<?> results) {
                try {
                    // If getTokenResult throws, the stack trace is printed, no toast is shown and
                    // the screen stays open.
                    thisWSObj.getTokenResult();
                    UIUtil.doToast("密码修改成功");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void doServerError(String errorCode, int status) {
                // Status 2 gets a fixed wrong-credentials message; any other status shows the
                // error code joined directly with the number, so code "E" with status 5 shows
                // "E5".
                if (2 == status) {
                    UIUtil.doToast( "登录失败，手机号或密码有误！");
                } else {
                    UIUtil.doToast( errorCode + status);
                }
            }

        });
        thisWSObj.setHandler(handler);
        thisWSObj.reqData(SystemEnv.getUser().getMobile(), mima3);
    }
    /**
     * 校验密码，true:不通过，false:通过
     */
    public boolean doCheckPwd(String mima) {
        // The rule is chosen on each call from the current domain, using the same substring test
        // as initView and doCheckNumber.
        String domain = SystemEnv.getDomain();
        if (!TextUtils.isEmpty(domain) && domain.contains("sunchung")) {
            return doCheckPwd2(mima);
        }
        return doCheckPwd1(mima);
    }

    /**
     * 校验密码，true:不通过，false:通过
     */
    public boolean doCheckPwd1(String mima) {
        // Each character class is counted at most once because its flag clears on the first match,
        // so the sum is the number of distinct classes present, from 0 to 3. An empty value, or
        // any exception, returns false and so counts as passing.
        try {
            if (!TextUtils.isEmpty(mima)) {
                String lowerKey = "abcdefghijklmnopqrstuvwxyz";
                String digitalKey = "0123456789";
                String upperKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                int i = 0;
                int num_low = 0, num_digit = 0, num_upper = 0;
                boolean chk_low = true, chk_digit = true, chk_upper = true;
                for (i = 0; i < mima.length(); i++) {
                    // Each character is taken as a one-character string and matched with contains;
                    // characters outside all three keys add nothing.
                    String mims_str = mima.substring(i, i + 1);
                    if (chk_low && lowerKey.contains(mims_str)) {
                        num_low++;
                        chk_low = false;
                    }
                    if (chk_digit && digitalKey.contains(mims_str)) {
                        num_digit++;
                        chk_digit = false;
                    }
                    if (chk_upper && upperKey.contains(mims_str)) {
                        num_upper++;
                        chk_upper = false;
                    }
                }
                // For example, "Abc123" has length 6 and three classes, so the result is false;
                // "abc123" has two classes, and "Ab1" is too short, so both give true.
                return mima.length() < 6 || (num_low + num_digit + num_upper < 3);
            } else {
                return false;
            }
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 校验密码，true:不通过，false:通过
     */
    public boolean doCheckPwd2(String mima) {
        // Same counting as doCheckPwd1 with a fourth class from specialKey, so the sum runs from 0
        // to 4; empty input and exceptions also return false.
        try {
            if (!TextUtils.isEmpty(mima)) {
                String lowerKey = "abcdefghijklmnopqrstuvwxyz";
                String digitalKey = "0123456789";
                String upperKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                String specialKey = "#@!~%^&*()$_+";
                int i = 0;
                int num_low = 0, num_digit = 0, num_upper = 0, num_special = 0;
                boolean chk_low = true, chk_digit = true, chk_upper = true, chk_special = true;
                for (i = 0; i < mima.length(); i++) {
                    String mims_str = mima.substring(i, i + 1);
                    if (chk_low && lowerKey.contains(mims_str)) {
                        num_low++;
                        chk_low = false;
                    }
                    if (chk_digit && digitalKey.contains(mims_str)) {
                        num_digit++;
                        chk_digit = false;
                    }
                    if (chk_upper && upperKey.contains(mims_str)) {
                        num_upper++;
                        chk_upper = false;
                    }
                    if (chk_special && specialKey.contains(mims_str)) {
                        num_special++;
                        chk_special = false;
                    }
                }
                // For example, "Abcdefgh123!" has 12 characters and four classes, so it passes;
                // "Abcdefgh1234" lacks a listed special character and gives true, as does
                // "Abcdefgh12-?", because '-' and '?' are not in specialKey.
                return mima.length() < 12 || (num_low + num_digit + num_upper + num_special < 4);
            } else {
                return false;
            }
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    //转跳至其他Activity
    public void transfer(Class<?> cls) {
        // Starts the target with request code 0; any exception, such as ActivityNotFoundException
        // for an undeclared activity, is caught, shown as a toast and logged.
        try {
            Intent intent = new Intent(this, cls);
            startActivityForResult(intent, 0);

        } catch (Exception e) {
            Toast.makeText(this, "该功能尚未开发,敬请期待", Toast.LENGTH_SHORT).show();
            Log.e("transfer", e.toString());
        }
    }
}
