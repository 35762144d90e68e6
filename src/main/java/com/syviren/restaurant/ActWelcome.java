/*
 * Launch screen that makes the user accept an agreement on first launch and then decides where the
 * app goes next. On the first run it sets up the home-screen shortcut and opens the guide. On
 * later runs it asks a web service for a no-session base address and opens it in the web activity.
 * A message handler and a login routine also route to the guide, login, project-selection or main
 * food screens, and each route finishes this activity so that back navigation does not return
 * here.
 */
package com.syviren.restaurant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.util.DialogUtil;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetQMobileNoSessionUrl;
import com.syviren.webservice.service.WSOLogin;

import java.util.List;

public class ActWelcome extends AppCompatActivity {

    private Intent intent;
    private SharedPreferences sp;
    /**
     * Set only by a successful address request, from the first row of the returned table, and read
     * by jumpUrl.
     */
    String url; //免登录地址

    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_welcome);
        initView();
        Log.i("TAG10086", "onCreate: " + SystemEnv.isFirsted());
        // The agreement flow has to finish before initData runs, so no request or navigation
        // starts until the user accepts.
        if (SystemEnv.isFirsted()) {
            DialogUtil.xieYiDialog(this, new DialogUtil.DialogSelectListener() {
                @Override
                public void yes(String menu) {
                    // initData runs before the agreement is recorded, so anything it starts sees
                    // the flag still unset.
                    SystemEnv.setFirst(false);
                    initData();
                    SystemEnv.setAgreeYinsi(true);
                }

                @Override
                public void no() {
                    xieyi2();
                }
            });
        } else {
            initData();
        }
    }

    private void initView() {
        // Routes on msg.what. 1 drops any saved token and opens the guide, 2 logs in again with
        // the stored credentials, 3 opens login with relogin set to 1, and any other value opens
        // plain login.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (SystemEnv.getUser() != null) {
                            SystemEnv.deleteUserToken();
                        }
                        transfer(ActGuide.class);
                        break;
                    case 2:
                        Log.i("actwelcome","2");
                        doLogin();
                        break;
                    case 3:
                        intent = new Intent(ActWelcome.this, ActLogin.class);
                        intent.putExtra("relogin", 1);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        transfer(ActLogin.class);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    public void initData() {
        // sp must be assigned here before doLogin runs, because each of its failure callbacks
        // reads the gesture type from it.
        sp = getSharedPreferences(SystemEnv.GESTURE_PWD, Context.MODE_PRIVATE);
        App.isLine = 1000;
        // initSystem clears the first-run flag itself, after its shortcut steps.
        if (SystemEnv.isFirstRun()) {
            // The guide opens in the same pass as the shortcut setup, so on a first run the
            // address request never happens.
            initSystem();
            startActivity(new Intent(ActWelcome.this, ActGuide.class));
            finish();
        } else {
            getUrl();
        }
    }

    /**
     * The second dialog's yes reopens the agreement dialog and its no closes the app; accepting
     * there records the agreement as the first dialog does.
     */
    public void xieyi2() {
        DialogUtil.xieYiDialog2(ActWelcome.this, new DialogUtil.DialogSelectListener() {
            @Override
            public void yes(String menu) {
                DialogUtil.xieYiDialog(ActWelcome.this, new DialogUtil.DialogSelectListener() {
                    @Override
                    public void yes(String menu) {
                        SystemEnv.setFirst(false);
                        initData();
                        SystemEnv.setAgreeYinsi(true);
                    }

                    @Override
                    public void no() {
                        xieyi2();
                    }
                });
            }

            @Override
            public void no() {
                finish();
            }


        });


    }

    protected void doLogin() {
        WSOLogin wsoLogin = new WSOLogin();
        // Cancel, I/O error and server error share one fallback. If the stored gesture type is 0,
        // which is also the value when none is saved, the app goes to project selection when no
        // project is set and to the food main screen otherwise. Any other gesture type leaves the
        // user on this screen.
        SimpleHandler hand = new SimpleHandler(new DummyMessageHandler(this, wsoLogin) {
            @Override
            public void doCancel() {
                super.doCancel();
                if(sp.getInt(SystemEnv.GES_TYPE, 0) == 0){
                    if(SystemEnv.getPrj() == null){
                        transfer(GetAllProjectActivity.class);
                    }else{
                        transfer(FoodMainActivity.class);
                    }
                }
            }

            @Override
            protected void doIOError() {
                super.doIOError();
                if(sp.getInt(SystemEnv.GES_TYPE, 0) == 0){
                    if(SystemEnv.getPrj() == null){
                        transfer(GetAllProjectActivity.class);
                    }else{
                        transfer(FoodMainActivity.class);
                    }
                }
            }

            @Override
            protected void doError(String errorMsg) {
                super.doError(errorMsg);
                if(sp.getInt(SystemEnv.GES_TYPE, 0) == 0){
                    if(SystemEnv.getPrj() == null){
                        transfer(GetAllProjectActivity.class);
                    }else{
                        transfer(FoodMainActivity.class);
                    }
                }
            }

            @Override
            protected void doSuccess(WSOResponse<?> response) {
                // If reading the token result throws, only a toast appears and no navigation
                // happens.
                try {
                    wsoLogin.getTokenResult();
                    transfer(FoodMainActivity.class);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        wsoLogin.setHandler(hand);
        // Reads mobile and password from the stored user, so a user must already be saved before
        // this runs.
        wsoLogin.reqData(SystemEnv.getUser().getMobile(), SystemEnv.getUser().getPwd());
    }

    private void initSystem() {
        // The flag is cleared before the shortcut work, so a second call does nothing. Any
        // existing shortcut is removed before a new one is added.
        if (SystemEnv.isFirstRun()) {
            SystemEnv.setFirstRun(false);
            UIUtil.delShortcut(this);
            UIUtil.addShortCut(this);
        }
    }

    private void transfer(Class<?> toClass) {
        try {
            // If starting the activity throws, the trace is printed and this activity stays open
            // without finishing.
            Intent intent = new Intent(this, toClass);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取URL
     */
    private void getUrl() {
        // The host has to be switched to the first-login setting before the request is built.
        SystemEnv.setHost(SystemConst.LOGIN_FIRST);
        final WSOGetQMobileNoSessionUrl wsoUrl = new WSOGetQMobileNoSessionUrl();
        SimpleHandler hand = new SimpleHandler(new DummyMessageHandler(ActWelcome.this, wsoUrl) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                List<ImageTable> urlTable = wsoUrl.getResponse().getDataBase().getUrl_table();
                // An empty table leaves url unset and the screen stays as it is, because nothing
                // else navigates away on this path.
                if (urlTable.size() > 0) {
                    url = urlTable.get(0).getUrl();
                    jumpUrl();
                }

            }
        });
        wsoUrl.setHandler(hand);
        wsoUrl.reqData();
    }

    /**
     * Assigned in initView, which onCreate calls before any dialog or request can lead to a
     * message.
     */
    private Handler handler;

    private void jumpUrl() {
        // The fixed path and query are appended to url with no separator added, so a base of "X/"
        // gives "X/NoSession.aspx?url=shitangH5/login2.html&s=shitang". The base therefore has to
        // end with its own slash.
        String webAddress = url + "NoSession.aspx?url=shitangH5/login2.html&s=shitang";
        Log.i("1111112", "jumpUrl: "+webAddress);
        Intent intent= new Intent(this,Actweb_Main.class);
        intent.putExtra("url",webAddress);
        startActivity(intent);
        finish();
    }
}
