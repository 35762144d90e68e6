/*
 * Signs a user in with phone and password in two rounds. login() points SystemEnv at the fixed
 * first-login host and asks WSOAllLogin which companies the phone belongs to; loginCompany() then
 * saves the chosen company's record, switches the host to its service url and logs in again with
 * WSOLogin. The fields mobile and pwd carry the typed values from the first round into the second.
 * On success it opens project selection when no project is stored, otherwise the canteen, and
 * closes itself.
 */
package com.syviren.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.LoginNewVO;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.restaurant.pwd.ForgetActivity;
import com.syviren.util.DialogUtil;
import com.syviren.util.GsonUtil;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOAllLogin;
import com.syviren.webservice.service.WSOLogin;

import java.util.List;

/**
 * 手机号+密码登录：先在登录服务器查出所属单位（多个时由用户选择），再到该单位的服务地址登录
 * relogin=1 表示登录已失效，带出上次的手机号
 */
public class ActLogin extends AppCompatActivity implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_pwd;
    /**
     * Captured in login() and reused by loginCompany(), possibly after the company picker, so the
     * second request sends the same values typed for the first one.
     */
    private String mobile;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_phone = findViewById(R.id.et_phone);
        et_pwd = findViewById(R.id.et_pwd);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        // Prefills only when the relogin flag is 1 and a stored user exists; getIntExtra defaults
        // to 0, so a normal launch leaves the box empty.
        if (getIntent().getIntExtra("relogin", 0) == 1 && SystemEnv.getUser() != null) {
            et_phone.setText(SystemEnv.getUser().getMobile());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                login();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("domain", SystemEnv.getDomain());
                startActivity(intent);
                break;
        }
    }

    private void login() {
        mobile = et_phone.getText().toString().trim();
        pwd = et_pwd.getText().toString().trim();
        // Values are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) {
            UIUtil.doToast("请输入手机号和密码");
            return;
        }
        // Set before the request is sent so the company lookup goes to the first-login address,
        // whatever company host an earlier login left in SystemEnv.
        SystemEnv.setHost(SystemConst.LOGIN_FIRST);
        final WSOAllLogin wsoAllLogin = new WSOAllLogin();
        wsoAllLogin.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoAllLogin) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                final List<LoginNewVO> list = wsoAllLogin.getTokenResult();
                // A null list means the phone has no company; exactly one company logs in
                // directly; any other size opens a picker, and an empty non-null list lands there
                // with no entries.
                if (list == null) {
                    UIUtil.doToast("该手机号未开通服务");
                } else if (list.size() == 1) {
                    loginCompany(list.get(0));
                } else {
                    String[] names = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        // Labels are filled in list order, so the index the picker returns maps
                        // straight back into list.
                        names[i] = list.get(i).getCustname();
                    }
                    DialogUtil.select(ActLogin.this, "请选择单位", -1, names, new DialogUtil.SelectItemListener() {
                        @Override
                        public void select(int index, String values) {
                            loginCompany(list.get(index));
                        }

                        // no() is empty, so that outcome leaves the user on this screen without
                        // logging in.
                        @Override
                        public void no() {
                        }
                    });
                }
            }
        }));
        wsoAllLogin.reqData(mobile, pwd, "");
    }

    private void loginCompany(LoginNewVO company) {
        // Converts the company record into a LoginUserNew by serialising and deserialising it, and
        // saves it before the host switch, so Actweb_Main can later restore this company's service
        // url.
        SystemEnv.saveUserNew(GsonUtil.deser(GsonUtil.ser(company), LoginUserNew.class));
        // From here on requests go to the chosen company's service address instead of the
        // first-login host.
        SystemEnv.setHost(company.getWebservieurl());
        final WSOLogin wsoLogin = new WSOLogin();
        wsoLogin.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoLogin) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // Navigation happens only when a token result came back; otherwise the activity
                // stays open.
                if (wsoLogin.getTokenResult() != null) {
                    startActivity(new Intent(ActLogin.this,
                            SystemEnv.getPrj() == null ? GetAllProjectActivity.class : FoodMainActivity.class));
                    finish();
                }
            }
        }));
        wsoLogin.reqData(mobile, pwd);
    }
}
