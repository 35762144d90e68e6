/*
 * Hosts the portal web page in a WebView and bridges it to native screens. initUI enables
 * JavaScript and DOM storage, keeps every link inside the view, shows load progress, and loads
 * either the url extra or, when that is absent, a no-session address fetched from the first-login
 * host. The page calls methods on the object exposed as finish; those check SystemEnv for a token
 * and a stored project and start the matching activity, switching the host back to the logged-in
 * company's service url when they go through startWithUserHost. Back steps through web history
 * before leaving.
 */
package com.syviren.restaurant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syviren.common.handler.DummyMessageHandler;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.entity.ImageTable;
import com.syviren.entity.login.LoginUser;
import com.syviren.entity.login.LoginUserNew;
import com.syviren.restaurant.base.ActBase;
import com.syviren.restaurant.food.FoodMainActivity;
import com.syviren.restaurant.food.FoodMenuActivity;
import com.syviren.restaurant.food.FoodReleaseActivity;
import com.syviren.restaurant.pwd.ActChangePwd;
import com.syviren.restaurant.pwd.PwdChangeActivity;
import com.syviren.restaurant.wallet.WalletPwdUpdateActivity;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOGetQMobileNoSessionUrl;

import java.util.List;

/**
 * 门户页面：加载 url 指向的 H5 首页；页面通过 JavascriptInterface "finish" 打开各原生页面
 */
public class Actweb_Main extends ActBase {

    private WebView webView;
    private ProgressBar pb;

    @Override
    protected int getLayoutId() {
        return R.layout.web;
    }

    @Override
    protected void initUI() {
        super.initUI();
        webView = findViewById(R.id.webView);
        pb = findViewById(R.id.pb);

        WebSettings webSetting = webView.getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Page scripts reach this object under the name finish, and only its methods marked
        // @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new DemoJavaScriptInterface(), "finish");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtil.doToast("无法访问服务器，请检查网络是否异常");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again whenever a new load
                // reports less.
                pb.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty url extra triggers the no-session lookup instead of a direct load.
        if (TextUtils.isEmpty(url)) {
            getUrl();
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 未带 url 打开时（推送、食堂返回首页）取免登录地址，与 ActWelcome 相同
     */
    private void getUrl() {
        // Switches the shared host to the first-login address, which is why the native entries
        // below call startWithUserHost to switch it back.
        SystemEnv.setHost(SystemConst.LOGIN_FIRST);
        final WSOGetQMobileNoSessionUrl wsoUrl = new WSOGetQMobileNoSessionUrl();
        wsoUrl.setHandler(new SimpleHandler(new DummyMessageHandler(this, wsoUrl) {
            @Override
            protected void doSuccess(WSOResponse<?> response) {
                List<ImageTable> urlTable = wsoUrl.getResponse().getDataBase().getUrl_table();
                // Only the first row is used, with a fixed no-session path appended to its url; an
                // empty table loads nothing.
                if (urlTable.size() > 0) {
                    webView.loadUrl(urlTable.get(0).getUrl() + "NoSession.aspx?url=shitangH5/login2.html&s=shitang");
                }
            }
        }));
        wsoUrl.reqData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is none does the key fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 门户页面可调用的方法，每个原生页面一个
     */
    final class DemoJavaScriptInterface {

        /**
         * The WebView calls these methods on its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public void doFinish() {
            Actweb_Main.this.finish();
        }

        /**
         * 食堂：未登录先登录，未选项目先选项目，否则进入食堂；服务地址切回所登录单位的地址
         */
        @JavascriptInterface
        public void openCanteen() {
            LoginUser user = SystemEnv.getUser();
            Class<?> toClass;
            // Checks run in order: missing user or empty token first, then missing project; every
            // target still goes through startWithUserHost, so even ActLogin starts with the
            // company host when one is saved.
            if (user == null || TextUtils.isEmpty(user.getToken())) {
                toClass = ActLogin.class;
            } else if (SystemEnv.getPrj() == null) {
                toClass = GetAllProjectActivity.class;
            } else {
                toClass = FoodMainActivity.class;
            }
            startWithUserHost(new Intent(Actweb_Main.this, toClass));
        }

        /**
         * 网页模块：未登录先登录；type 见 ActWeb，type 3 带公告 noticeId，type 6 带页面 postUrl
         */
        @JavascriptInterface
        public void openWeb(int type, int noticeId, String postUrl) {
            LoginUser user = SystemEnv.getUser();
            // Unlike the canteen entry, both targets start without restoring the company host, so
            // SystemEnv keeps whatever host is current.
            if (user == null || TextUtils.isEmpty(user.getToken())) {
                startActivity(new Intent(Actweb_Main.this, ActLogin.class));
            } else {
                // Both extras are sent for every type, whichever one the page actually needs.
                startActivity(new Intent(Actweb_Main.this, ActWeb.class).putExtra("type", type)
                        .putExtra("noticeId", noticeId).putExtra("postUrl", postUrl));
            }
        }

        /**
         * 修改密码后用新密码重新登录
         */
        @JavascriptInterface
        public void openChangePwd() {
            startWithUserHost(new Intent(Actweb_Main.this, ActChangePwd.class));
        }

        /**
         * 修改密码后需重新登录，密码规则按当前单位
         */
        @JavascriptInterface
        public void openPwdChange() {
            startWithUserHost(new Intent(Actweb_Main.this, PwdChangeActivity.class).putExtra("domain", SystemEnv.getDomain()));
        }

        /**
         * Restores the host to the saved company's service url before starting the intent, undoing
         * getUrl's switch to the first-login host; with no saved company or an empty url the
         * current host is left as it is.
         */
        private void startWithUserHost(Intent intent) {
            LoginUserNew userNew = SystemEnv.getUserNew();
            if (userNew != null && !TextUtils.isEmpty(userNew.getWebservieurl())) {
                SystemEnv.setHost(userNew.getWebservieurl());
            }
            startActivity(intent);
        }

        /**
         * 修改钱包支付密码：未登录先登录
         */
        @JavascriptInterface
        public void openWalletPwdUpdate(int walletId) {
            LoginUser user = SystemEnv.getUser();
            // Only the signed-in branch restores the company host; the login branch starts
            // ActLogin directly.
            if (user == null || TextUtils.isEmpty(user.getToken())) {
                startActivity(new Intent(Actweb_Main.this, ActLogin.class));
            } else {
                startWithUserHost(new Intent(Actweb_Main.this, WalletPwdUpdateActivity.class).putExtra("id", walletId));
            }
        }

        /**
         * 菜谱：餐厅 restaurantId 的菜品
         */
        @JavascriptInterface
        public void openFoodMenu(int restaurantId) {
            // The restaurant id travels under the extra key id.
            startWithUserHost(new Intent(Actweb_Main.this, FoodMenuActivity.class).putExtra("id", restaurantId));
        }

        /**
         * 菜品发布
         */
        @JavascriptInterface
        public void openFoodRelease() {
            startWithUserHost(new Intent(Actweb_Main.this, FoodReleaseActivity.class));
        }
    }
}
