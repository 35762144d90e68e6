/*
 * Runs the SMS check that comes before a password reset. The phone number passed in is shown as a
 * field hint. Tapping the get-code button starts a 120-second countdown and requests a code; a
 * successful request stores a token from the reply. Submitting sends that token with the typed
 * code. When the server returns error code 0, the mobile, staffid, custid, url and domain extras
 * are forwarded to ForgetPswActivity and this screen closes.
 */
package com.syviren.restaurant.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.TimeCount;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.restaurant.R;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOCheckingValidCode;
import com.syviren.webservice.service.WSOSendValidCodeForEstate;

/**
 * 短信验证
 */
public class VerificationActivity extends Activity implements View.OnClickListener {

    String phoneNum, url;
    String custid, staffid;
    /**
     * Set only when SendValidCodeForEstate succeeds with a non-null token; before that it is null
     * and submitEME sends null.
     */
    private String token;
    private String domain;
    ImageView imgBack;
    TextView tvTitle;
    TextView phone;
    EditText forgetPhone;
    TextView getYzm;
    TextView yzm;
    EditText forget_yzm;
    TextView forgetBtn;
    TimeCount timeCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        custid = intent.getStringExtra("custid");
        staffid = intent.getStringExtra("staffid");
        url = intent.getStringExtra("url");
        domain = intent.getStringExtra("domain");
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.img_back);

        phone = findViewById(R.id.phone);
        forgetPhone = findViewById(R.id.forget_phone);
        getYzm = findViewById(R.id.getYZM);
        yzm = findViewById(R.id.yzm);
        forget_yzm = findViewById(R.id.forget_yzm);
        forgetBtn = findViewById(R.id.forget_btn);

        imgBack.setOnClickListener(this);
        getYzm.setOnClickListener(this);
        forgetBtn.setOnClickListener(this);

        // 120000 ms total with a tick every 1000 ms, driving the getYzm view.
        timeCount = new TimeCount(120000L, 1000L, getYzm);
        tvTitle.setText("短信验证");
        // The "" + prefix turns a missing phoneNum extra into the text "null".
        forgetPhone.setHint("" + phoneNum);
    }

    private void SendValidCodeForEstate() {
        final WSOSendValidCodeForEstate wsos = new WSOSendValidCodeForEstate();
        wsos.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsos) {
            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                super.doSuccess(wsoResponse);
                // The token is read from the request object after success; a null result or null
                // token leaves the previous value in place.
                LoginUserNew login = wsos.getTokenResult();
                if (login != null && login.getToken() != null) {
                    VerificationActivity.this.token = login.getToken();
                }
            }

            @Override
            protected void doServerError(String message, int errorCode) {
                super.doServerError(message, errorCode);
            }

        }));
        wsos.reqData(phoneNum, custid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.getYZM:
                // The countdown starts before the request is sent and keeps running whether or not
                // the request succeeds.
                timeCount.start();
                SendValidCodeForEstate();
                break;
            case R.id.forget_btn:
                submitEME();
                break;
        }
    }

    private void submitEME() {
        WSOCheckingValidCode wsoCommonRequest = new WSOCheckingValidCode();
        wsoCommonRequest.setHandler(new SimpleHandler(new LoadingDialogHandler(this, wsoCommonRequest) {

            @Override
            protected String getMessage() {
                return "正在验证...";
            }

            @Override
            protected void doSuccess(WSOResponse<?> wsoResponse) {
                super.doSuccess(wsoResponse);
                // Even on a delivered response, only error code 0 moves on; any other code shows
                // the server's message and stays on this screen.
                if (wsoResponse.Error.getErrorCode().intValue() == 0) {
                    Intent intent = new Intent(VerificationActivity.this, ForgetPswActivity.class);
                    intent.putExtra("mobile", VerificationActivity.this.phoneNum);
                    intent.putExtra("staffid", VerificationActivity.this.staffid);
                    intent.putExtra("custid", VerificationActivity.this.custid);
                    intent.putExtra("url", VerificationActivity.this.url);
                    intent.putExtra("domain", VerificationActivity.this.domain);
                    VerificationActivity.this.startActivity(intent);
                    VerificationActivity.this.finish();
                } else
                    UIUtil.doToast(wsoResponse.Error.getErrorMessage() + "");
            }
        }));
        // The typed code is trimmed before sending.
        wsoCommonRequest.reqData(token, forget_yzm.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates getYzm after the activity is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }
}
