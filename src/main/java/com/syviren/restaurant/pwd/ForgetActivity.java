/*
 * Validates the phone number and unit ID the user types, then asks a fixed login host which
 * customer accounts belong to that phone and shows them in a picker. Picking an account sends a
 * second request to that account's own web-service host for its reset record. On success it opens
 * VerificationActivity with that record's data and closes this screen. The phoneNum and domain
 * fields are captured once in doCheckNumber and reused by both requests and the outgoing intent.
 * Each request first repoints the global SystemEnv host, so the host must be set before the
 * matching reqData call.
 */
package com.syviren.restaurant.pwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.LoadingDialogHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ResetTable;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.restaurant.R;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOAllLoginByMobileForForgetPassword;
import com.syviren.webservice.service.WSOGetUserEmailForEstate;

import java.util.ArrayList;
import java.util.List;

public class ForgetActivity extends Activity implements View.OnClickListener {

    TextView forget_btn;
    EditText forget_phone;
    RadioGroup forget_yz;
    EditText forget_domail;
    ImageView img_back;
    RadioButton forget_dx;
    RadioButton forget_email;

    /**
     * 发送密码字段
     */
    private int pwdsendmethod = 0;
    /**
     * Trimmed phone number read in doCheckNumber; both web-service requests and the next screen's
     * intent reuse it.
     */
    private String phoneNum;
    /**
     * Trimmed unit ID read in doCheckNumber; it is sent with the first request and forwarded to
     * the next screen.
     */
    private String domain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        initView();

        // Only a non-empty "domain" extra prefills the unit ID field; otherwise the field keeps
        // its layout content.
        if(getIntent() != null){
            String domainAddress = getIntent().getStringExtra("domain");
            if(!TextUtils.isEmpty(domainAddress)){
                forget_domail.setText(domainAddress);
            }
        }
    }

    private void initView() {

        img_back = findViewById(R.id.img_back);
        forget_phone = findViewById(R.id.forget_phone);
        forget_domail = findViewById(R.id.forget_domail);
        forget_yz = findViewById(R.id.forget_yz);
        forget_dx = findViewById(R.id.forget_dx);
        forget_email = findViewById(R.id.forget_email);
        forget_btn = findViewById(R.id.forget_btn);

        img_back.setOnClickListener(this);
        forget_btn.setOnClickListener(this);

        // Maps the checked radio button to pwdsendmethod: the forget_dx button gives 0 and the
        // forget_email button gives 1.
        forget_yz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.forget_dx:
                        pwdsendmethod = 0;
                        break;
                    case R.id.forget_email:
                        pwdsendmethod = 1;
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.forget_btn:
                doCheckNumber();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast per click. The
     * phone must be non-empty and exactly 11 characters after trimming, since both bounds are 11.
     * The unit ID must then be non-empty and 1 to 20 characters. For example, a 10-digit phone
     * gets the phone-format toast before the unit ID is looked at.
     */
    public void doCheckNumber(){
        phoneNum = forget_phone.getText().toString().trim();
        domain = forget_domail.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNum)){
            UIUtil.doToast("请输入您的手机号");
        }else if(phoneNum.length() >= 11 && phoneNum.length() <= 11){
            if(TextUtils.isEmpty(domain)){
                UIUtil.doToast("请输入您的单位ID");
            }else{
                if(domain.length() >= 1 && domain.length() <= 20){
                    forget_submit();
                }else {
                    UIUtil.doToast("请检查单位ID长度是否正确");
                }
            }
        }else {
            UIUtil.doToast("请检查手机号码是否输入正确");
        }
    }

    private void forget_submit() {

        // SystemEnv holds one global host, so it is set to the login host here, and getUserEmail
        // later switches it to the chosen account's URL.
        SystemEnv.setHost(SystemConst.LOGIN_FIRST);
        final WSOAllLoginByMobileForForgetPassword wsoLogin = new WSOAllLoginByMobileForForgetPassword();
        wsoLogin.setHandler(new SimpleHandler(new LoadingDialogHandler(this,wsoLogin) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                try {
                        // Each account's custname becomes one picker row in list order, so the
                        // picker's selected index points straight back into voList.
                        final List<LoginUserNew> voList = wsoLogin.getTokenResult();
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < voList.size(); i++) {
                            stringList.add(voList.get(i).getCustname());
                        }

                        // Only the first-level index is used; the chosen entry's web-service URL
                        // and custid drive the follow-up request.
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(ForgetActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // 返回的分别是三个级别的选中位置
                                getUserEmail(voList.get(options1).getWebservieurl(),voList.get(options1).getCustid());
                            }
                        }).build();
                        pvOptions.setPicker(stringList);
                        pvOptions.show();

                } catch (Exception e) {
                    // Any failure while building the picker is only printed, so the user gets no
                    // picker and no message.
                    e.printStackTrace();
                }
            }

            @Override
            protected void doServerError(String errorMessage, int eCode) {
                // Concatenating with an empty string shows a null message as the text "null"
                // instead of throwing.
                UIUtil.doToast(""+errorMessage);
            }

            @Override
            protected String getMessage() {
                return "正在验证信息，请稍等...";
            }
        }));
        // Sends the trimmed phone, a fixed service password and the unit ID.
        wsoLogin.reqData(phoneNum, "YOUR_SERVICE_PASSWORD",domain);
    }

    private void toModify(String url, String custid) {
        getUserEmail(url,custid);
    }

    /**
     * Points the global host at the chosen account's URL, then requests the reset record for this
     * phone and customer id.
     */
    private void getUserEmail(final String url, String custid){
        SystemEnv.setHost(url);
        final WSOGetUserEmailForEstate wsog = new WSOGetUserEmailForEstate();
        wsog.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsog) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                super.doSuccess(response);
                // With a null response or an empty reset table nothing happens beyond the base
                // success handling, and the user stays on this screen.
                if (wsog.getResponse() != null && wsog.getResponse().getDataBase().getReset_table().size() > 0) {
                    ResetTable resetTable = wsog.getResponse().getDataBase().getReset_table().get(0);
                    String staffid = resetTable.getStaffid();
                    // The custid passed on comes from the first reset row, not from the picker
                    // entry, and this screen finishes so Back does not return to it.
                    Intent intent = new Intent(ForgetActivity.this, VerificationActivity.class);
                    intent.putExtra("custid",resetTable.getCustid());
                    intent.putExtra("phoneNum",phoneNum);
                    intent.putExtra("url",url);
                    intent.putExtra("staffid",resetTable.getStaffid());
                    intent.putExtra("domain",domain);
                    startActivity(intent);
                    ForgetActivity.this.finish();
                }
            }

            @Override
            protected void doServerError(String errorMessage, int eCode) {
                super.doServerError(errorMessage, eCode);
            }
        }));
        wsog.reqData(phoneNum,custid);

    }

}
