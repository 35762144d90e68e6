/*
 * Lets the user enter a new password twice, checks it against one of two strength rules, and sends
 * it to the server with the mobile number, customer id and staff id taken from the launching
 * intent. The rule depends on the "domain" extra: a domain containing a fixed marker substring
 * needs 12 or more characters with lower case, upper case, digits and symbols, and any other
 * domain needs 6 or more with lower case, upper case and digits. Submitting hides both error
 * labels first, then shows one message for the first check that fails. The two eye icons switch
 * their fields between masked and plain text and keep state in the two shown-flags.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.restaurant.R;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOModifyPwdForEstate;

import java.util.Arrays;

public class ForgetPswActivity extends Activity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView img_back;
    private Intent intent;
    private int type;
    private TextView tv_submit;
    private TextView tv_mima2,tv_mima3;
    private EditText et_mima2,et_mima3;
    private ImageView img_new_mima,img_new_mima_refirm;
    String  mobile,staffid,custid,mima1="",mima2="",mima3="",url,domain;
    private int spareState = 0;
    /**
     * 0 while et_mima2 is masked and 1 while it shows plain text; each img_new_mima click flips
     * it.
     */
    private int passwordFieldShown=0;
    /**
     * Same masked/plain flag as above, but for et_mima3 and the img_new_mima_refirm icon.
     */
    private int confirmFieldShown=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        Intent intent = getIntent();
        // Extras are read before initView because initView checks domain to choose the first
        // field's hint.
        mobile = intent.getStringExtra("mobile");
        staffid = intent.getStringExtra("staffid");
        custid = intent.getStringExtra("custid");
        url = intent.getStringExtra("url");
        domain= intent.getStringExtra("domain");
        initView();
        tv_title.setText("密码修改");
        // Error labels start hidden, and only doCheckNumber makes them visible.
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);
    }

    private void initView() {

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);

        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_mima2 = findViewById(R.id.tv_mima2);
        tv_mima3 = findViewById(R.id.tv_mima3);
        img_new_mima = findViewById(R.id.img_new_mima);
        img_new_mima.setOnClickListener(this);
        img_new_mima_refirm = findViewById(R.id.img_new_mima_refirm);
        img_new_mima_refirm.setOnClickListener(this);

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
                // Keeps the cursor at the end after every edit, and text length is always a valid
                // selection index.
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
                // Same cursor-to-end handling for the confirmation field.
                et_mima3.setSelection(s.toString().length());
            }
        });

        // This marker-substring test also appears in doCheckNumber and doCheckPwd, so all three
        // must agree for the hint, the error text and the rule to match.
        if(!TextUtils.isEmpty(domain) && domain.contains("sunchung")){
            et_mima2.setHint("至少12位（包含大小写字母、数字及特殊字符）");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_new_mima:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it. The cursor is moved back to the end after
                // each swap, but only when there is text.
                if(passwordFieldShown == 0){
                    img_new_mima.setImageResource(R.mipmap.password_show);
                    et_mima2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString())) {
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    }
                    passwordFieldShown = 1;
                }else{
                    img_new_mima.setImageResource(R.mipmap.password_conceal);
                    et_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima2.getText().toString())) {
                        et_mima2.setSelection(et_mima2.getText().toString().length());
                    }
                    passwordFieldShown = 0;
                }
                break;
            case R.id.img_new_mima_refirm:
                // Same show/hide toggle as above, applied to the confirmation field and its own
                // flag.
                if(confirmFieldShown == 0){
                    img_new_mima_refirm.setImageResource(R.mipmap.password_show);
                    et_mima3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString())) {
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    }
                    confirmFieldShown = 1;
                }else{
                    img_new_mima_refirm.setImageResource(R.mipmap.password_conceal);
                    et_mima3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (!TextUtils.isEmpty(et_mima3.getText().toString())) {
                        et_mima3.setSelection(et_mima3.getText().toString().length());
                    }
                    confirmFieldShown = 0;
                }
                break;
            case R.id.tv_submit:
                doCheckNumber();
                break;
        }
    }

    /**
     * Check order is: new password present, new password strong enough, confirmation present, both
     * entries equal, confirmation strong enough. Each failure sets its label text and returns, so
     * at most one label is visible after a click.
     */
    private void doCheckNumber() {
        tv_mima2.setVisibility(View.INVISIBLE);
        tv_mima3.setVisibility(View.INVISIBLE);
        mima2 = et_mima2.getText().toString().trim();
        mima3 = et_mima3.getText().toString().trim();
        if (TextUtils.isEmpty(mima2)) {
            tv_mima2.setVisibility(View.VISIBLE);
            tv_mima2.setText("请输入新密码");
            et_mima2.requestFocus();
            return;
        }
        // doCheckPwd returns true when the password fails the rule, so true here means the input
        // is rejected.
        if(doCheckPwd(mima2)) {
            tv_mima2.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(domain) && domain.contains("sunchung")){
                tv_mima2.setText("至少12位（包含大小写字母、数字及特殊字符）");
            }else{
                tv_mima2.setText("新密码至少6位，大小写字母及数字组合！");
            }
            return;
        }
        if (TextUtils.isEmpty(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("请再一次输入新密码");
            return;
        }
        // Equality is checked before the confirmation's strength. Because mima3 equals the mima2
        // that already passed, the later strength check gives the same result.
        if (!mima2.equals(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            tv_mima3.setText("两次密码不一致");
            return;
        }
        if(doCheckPwd(mima3)) {
            tv_mima3.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(domain) && domain.contains("sunchung")){
                tv_mima3.setText("至少12位（包含大小写字母、数字及特殊字符）");
            }else{
                tv_mima3.setText("新密码至少6位，大小写字母及数字组合！");
            }
            return;
        }else{
            doChange();
        }
    }

    //发起请求
    private void doChange() {
        // Only error code 0 in the response shows the success toast and closes the screen. Any
        // other code leaves the screen open with just the base handler's behaviour.
        WSOModifyPwdForEstate wsoModifyPwdForEstate = new WSOModifyPwdForEstate();
        wsoModifyPwdForEstate.setHandler(new SimpleHandler(new LoadingDialogHandler(this,wsoModifyPwdForEstate) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                int errorCode = response.Error.getErrorCode();
                if(errorCode==0){
                    UIUtil.doToast("密码修改成功");
                    finish();
                }
            }

            @Override
            protected String getMessage() {
                return "密码修改中...";
            }
        }));
        // mima3 is sent; at this point it is identical to mima2.
        wsoModifyPwdForEstate.reqData(mobile,mima3,custid,staffid);
    }


    /**
     * Returns true when pwd breaks the rule for the current domain and false when it is
     * acceptable.
     */
    public boolean doCheckPwd(String pwd){
        if(!TextUtils.isEmpty(domain) && domain.contains("sunchung")){
            return doCheckPwd2(pwd);
        }else{
            return doCheckPwd1(pwd);
        }
    }

    /**
     * Scans the password one character at a time and looks each one up in four class tables. Once
     * a class is found, its flag stops further lookups and its counter is set to 1. The password
     * fails if it has fewer than 12 characters or is missing any class. For example,
     * "Abcdef12345#" has 12 characters and all four classes, so the sum is 4 and it returns false.
     * Characters outside the tables count toward length but not toward any class. Empty input
     * returns false, and any exception shows a toast and returns false.
     */
    public  boolean doCheckPwd2(String passwordTemp) {
        try {
            String[] digits= {
                    "0","1","2","3","4","5","6","7","8","9"
            };
            String[] lowers= {
                    "a","b","c","d","e","f","g","h","i","j",
                    "k","l","m","n","o","p","q","r","s","t",
                    "u","v","w","x","y","z"
            };
            String[] uppers= {
                    "A","B","C","D","E","F","G","H","I","J",
                    "K","L","M","N","O","P","Q","R","S","T",
                    "U","V","W","X","Y","Z"
            };
            // Only these 13 characters count as special characters; others, such as '-' or '.',
            // add to length only.
            String[] symbols= {"#","@","!","~","%","^","&","*","(",")","$","_","+"};
            if (!TextUtils.isEmpty(passwordTemp)) {
                int n1 = 0,n2 =0,n3 = 0,n4 = 0;
                boolean b1 = true,b2 = true,b3= true,b4 = true;

                for(int i = 0;i < passwordTemp.length();i++) {
                    // Takes one char as a one-character String so it can be looked up in the
                    // String tables.
                    String temp = passwordTemp.substring(i, i+1);
                    if(b1){
                        // The boolean result is turned into the text "true" or "false" and
                        // compared as a string.
                        String str =""+ Arrays.asList(lowers).contains(temp);
                        if(str.equals("true")) {
                            n1 = 1;
                            b1 = false;
                        }
                    }

                    if(b2){
                        String str =""+ Arrays.asList(digits).contains(temp);
                        if(str.equals("true")) {
                            n2 = 1;
                            b2 = false;
                        }
                    }

                    if(b3){
                        String str =""+ Arrays.asList(uppers).contains(temp);
                        if(str.equals("true")) {
                            n3 = 1;
                            b3 = false;
                        }
                    }

                    if(b4){
                        String str =""+ Arrays.asList(symbols).contains(temp);
                        if(str.equals("true")) {
                            n4 = 1;
                            b4 = false;
                        }
                    }
                }
                // Sum of the four 0/1 flags: 4 means every class appeared at least once.
                if(passwordTemp.length() < 12 || ((n1+n2+n3+n4) < 4)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * Uses the same scan as doCheckPwd2, but with three classes and no symbols. It fails below 6
     * characters or when any of lower case, upper case or digit is missing. For example, "abc123"
     * has no upper case, so the sum is 2 and it returns true, while "Abc123" returns false.
     */
    public  boolean doCheckPwd1(String passwordTemp) {
        try {
             String[] digits= {
                     "0","1","2","3","4","5","6","7","8","9"
             };
             String[] lowers= {
                     "a","b","c","d","e","f","g","h","i","j",
                     "k","l","m","n","o","p","q","r","s","t",
                     "u","v","w","x","y","z"
             };
             String[] uppers= {
                     "A","B","C","D","E","F","G","H","I","J",
                     "K","L","M","N","O","P","Q","R","S","T",
                     "U","V","W","X","Y","Z"
             };
            if (!TextUtils.isEmpty(passwordTemp)) {
                int n1 = 0,n2 =0,n3 = 0;
                boolean b1 = true,b2 = true,b3= true;

                for(int i = 0;i < passwordTemp.length();i++) {
                    String temp = passwordTemp.substring(i, i+1);
                    if(b1){
                        String str =""+ Arrays.asList(lowers).contains(temp);
                        if(str.equals("true")) {
                            n1 = 1;
                            b1 = false;
                        }
                    }

                    if(b2){
                        String str =""+ Arrays.asList(digits).contains(temp);
                        if(str.equals("true")) {
                            n2 = 1;
                            b2 = false;
                        }
                    }

                    if(b3){
                        String str =""+ Arrays.asList(uppers).contains(temp);
                        if(str.equals("true")) {
                            n3 = 1;
                            b3 = false;
                        }
                    }

                }
                // Length under 6 or fewer than three classes marks the password as failing.
                if(passwordTemp.length() < 6 || ((n1+n2+n3) < 3)) {
                    return true;
                }
            }
            // Empty input reaches here and counts as acceptable, but doCheckNumber rejects empty
            // fields before calling this.
            return false;
        } catch (Exception e) {
            Toast.makeText(this, "密码验证异常", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
