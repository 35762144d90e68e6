/*
 * Opens a server page inside a WebView after a signed login post, and bridges page actions back to
 * the app. initUI builds a form body from the current user and project and posts it to a
 * validlogin.aspx address; the intent's "type" extra picks which inner page the server is asked to
 * open. WebView callbacks only post numbered messages to the handler, which drives the progress
 * bar and loading dialog on the main thread and closes the activity on a load error. File picking
 * goes through uploadMessage and onActivityResult. A download thread reports progress to the same
 * handler through downloadPath, fileName and cancelUpdate.
 */
package com.syviren.restaurant;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syviren.restaurant.base.ActBase;
import com.syviren.util.FileUtil;
import com.syviren.util.Md5Util;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;
import com.syviren.util.UIUtil;
import com.syviren.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.apache.http.util.EncodingUtils;

public class ActWeb extends ActBase {
    private ImageView img_download;

    private WebView webView;
    private ProgressBar pb;
    private LoadingDialog loadingDialog;
    /**
     * Set once by onReceivedError and never cleared, so after the first error no further progress
     * messages are sent for the life of this activity.
     */
    private boolean isError = false;
    /**
     * Created by showDownloadDialog; the download cases of the handler call it without a null
     * check, so those messages must only be sent after that method has run.
     */
    private ProgressDialog dialog = null;
    /**
     * Folder and file name of the download target; the handler deletes their concatenation on
     * error or cancel, so downloadPath has to end with a separator.
     */
    String downloadPath = "";
    String fileName = "";
    private String url;

    /**
     * Only 1 to 6 change the post body; any other value, including the default 0, posts the plain
     * default.aspx request.
     */
    private int type;    // 7个标记 1 质量巡检  2 志汇食堂 3 公告 4智汇盘点  5 统计分析  6 工作任务显示网页 0普通网页

    /**
     * Read only when type is 3 and appended to the post body as noticeId.
     */
    private int noticeId;

    /**
     * Message codes for the handler's download cases; they must stay distinct from 0, 1 and 2,
     * which the page-load callbacks use.
     */
    private static final int SDK_ERROR = 103;
    private static final int DOWNLOAD_ERROR = 105;
    private static final int DOWNLOAD = 101;
    private static final int DOWNLOAD_FINISH = 102;
    private static final int CANCEL_DOWNLOAD = 106;

    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Inner page path taken from the intent when type is 6 and inserted into the url field as is.
     */
    private String postUrl;

    @Override
    protected void initUI() {
        super.initUI();

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            if (type == 3) {
                noticeId = getIntent().getIntExtra("noticeId", 0);
            }
            if (type == 6) {
                postUrl = getIntent().getStringExtra("postUrl");
            }
        }

        try {
            // The login address is the user's own mobile base URL when one is set, otherwise
            // SystemConst.DEFAULT_URL; either way validlogin.aspx is appended.
            if (SystemEnv.getUserNew() == null) {
                url = SystemConst.DEFAULT_URL + "validlogin.aspx";
            } else {
                if (SystemEnv.getUserNew().getQmobileurl() == null || SystemEnv.getUserNew().getQmobileurl().isEmpty()) {
                    url = SystemConst.DEFAULT_URL + "validlogin.aspx";
                } else {
                    url = SystemEnv.getUserNew().getQmobileurl() + "validlogin.aspx";

                }
            }
            // Not cancellable by touch or back, so only a handler message 1 or onDestroy removes
            // it.
            loadingDialog = new LoadingDialog(this, 0, R.string.tv_loading_msg);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);

            webView = findViewById(R.id.webView);
            pb = findViewById(R.id.pb);

            WebSettings webSetting = webView.getSettings();

            webSetting.setDefaultTextEncodingName("utf-8");
            webSetting.setDomStorageEnabled(true);
            webSetting.setUseWideViewPort(true); //自适应屏幕大小（与setLoadWithOverviewMode()一起使用）
            //设置WebView是否使用预览模式加载界面。
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setSupportZoom(true);    //支持缩放
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);    //元素缩放量
            webSetting.setBuiltInZoomControls(true);    //启用内置缩放装置

            webSetting.setJavaScriptEnabled(true); // 设置Web视图支持JavaScript

            webView.clearCache(true);
            webView.clearHistory();
            // Exposes DemoJavaScriptInterface to page scripts under the JavaScript name "finish".
            webView.addJavascriptInterface(new DemoJavaScriptInterface(), "finish");
            String m = SystemEnv.getUser().getMobile();
            // A fresh random nonce per load; v is the MD5 of mobile + appid + nonce, so the server
            // can check the request without the app sending the appid.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String v = Md5Util.getMd5Key(m + SystemEnv.getUser().getAppid() + nonce);
            // The customer id from SystemEnv.getUser() is used first, then replaced by the one
            // from getUserNew() when that is non-empty, so the newer user record wins.
            String cid = "";
            if (SystemEnv.getUser() != null) {
                if (!SystemEnv.getUser().getCustid().isEmpty()) {
                    cid = SystemEnv.getUser().getCustid();
                }
            }

            if (SystemEnv.getUserNew() != null) {
                if (!SystemEnv.getUserNew().getCustid().isEmpty()) {
                    cid = SystemEnv.getUserNew().getCustid();
                }
            }
            // Base body: mobile, nonce, signature, inner page default.aspx, system type, customer
            // id and project id; the type checks below either append to it or rebuild it with
            // another url value.
            String postData = "m=" + m + "&nonce=" + nonce + "&v=" + v + "&url=default.aspx&s=" + SystemEnv.getUser().getSystem_type() + "&cid=" + cid + "&proid=" + SystemEnv.getPrj().getProjectid();

            if (type == 1) {
                postData += "&patrolType=103";// 103质检类型
            }

            if (type == 2) {
                postData = "m=" + m + "&nonce=" + nonce + "&v=" + v + "&url=RestaurantMeals.aspx&s=" + SystemEnv.getUser().getSystem_type() + "&cid=" + cid + "&proid=" + SystemEnv.getPrj().getProjectid();
            }

            if (type == 3) {
                postData += "&noticeId=" + noticeId;
            }

            if (type == 4) {// 智汇盘点
                // The inventory page gets its own query string with the token, staff, department
                // and module data, so it is encoded below before being placed into the single url
                // field.
                String temp = "inhepandian/index.html?token=" + SystemEnv.getUser().getToken() + "&projectid=" + SystemEnv.getPrj().getProjectid() + "&userid=" + SystemEnv.getUser().getStaff_id() + "&departmentid=" + SystemEnv.getUser().getOrgan_id() + "&modules=" + SystemEnv.getUser().getModules() + "&s=" + SystemEnv.getUser().getSystem_type() + "&from=Estate";
                // Encoding keeps this string's own ?, & and = from being read as fields of the
                // outer form body.
                String encode = Uri.encode(temp, "UTF-8");

                postData = "m=" + m + "&nonce=" + nonce + "&v=" + v + "&url=" + encode + "&s=" + SystemEnv.getUser().getSystem_type() + "&cid=" + cid + "&proid=" + SystemEnv.getPrj().getProjectid();
            }

            if (type == 5) {
                postData = "m=" + m + "&nonce=" + nonce + "&v=" + v + "&url=zhihuishitang/shitangtongji.html&s=" + SystemEnv.getUser().getSystem_type() + "&cid=" + cid + "&proid=" + SystemEnv.getPrj().getProjectid();
            }

            if (type == 6) {
                postData = "m=" + m + "&nonce=" + nonce + "&v=" + v + "&url=" + postUrl + "&s=" + SystemEnv.getUser().getSystem_type() + "&cid=" + cid + "&proid=" + SystemEnv.getPrj().getProjectid();
            }

            Log.i("actweb", url);
            // The body is posted as a form to the login address, which then opens the page named
            // in its url field.
            webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url.startsWith("mailto")) //调用系统发邮件
                        {
                            String address = url.replace("mailto:", "");

                            sendEmail(address);
                        } else if (url.startsWith("tel:")) //得到电话号码，拨号
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    // Setting the flag first stops onProgressChanged from posting further updates,
                    // and message 2 hides the bar and closes the activity.
                    isError = true;
                    view.stopLoading();
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    handler.sendMessage(message);
                    UIUtil.doToast("无法访问服务器，请检查网络是否异常");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {

                protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    ActWeb.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                }

                @Override
                public boolean onShowFileChooser(WebView webView,
                                                 ValueCallback<Uri[]> filePathCallback,
                                                 FileChooserParams fileChooserParams) {
                    // A chooser still pending gets null so the earlier page request is released
                    // before a new callback replaces it.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }

                    uploadMessage = filePathCallback;

                    Intent intent = fileChooserParams.createIntent();
                    try {
                        // The result returns through onActivityResult under REQUEST_SELECT_FILE.
                        startActivityForResult(intent, REQUEST_SELECT_FILE);
                    } catch (ActivityNotFoundException e) {
                        // With no app able to pick files, the callback is cleared and false tells
                        // the WebView no chooser was shown.
                        uploadMessage = null;
                        Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                        return false;
                    }
                    return true;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    ActWeb.this.startActivityForResult(
                            Intent.createChooser(i, "File Browser"),
                            FILECHOOSER_RESULTCODE);

                }

                protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    ActWeb.this.startActivityForResult(
                            Intent.createChooser(i, "File Chooser"),
                            FILECHOOSER_RESULTCODE);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress)  //载入进度改变而触发
                {
                    // The loading dialog is shown on the first progress callback and stays up
                    // until a progress of 100 sends message 1.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    // Progress above 10 is shown as is, 10 or less shows as 0: a report of 7 moves
                    // the bar to 0, 45 moves it to 45, 100 hides it.
                    if (newProgress >= 100 && !isError) {
                        handler.sendEmptyMessage(1);
                    } else if (newProgress > 10 && newProgress < 100 && !isError) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = newProgress;
                        handler.sendMessage(message);
                    } else if (newProgress <= 10 && !isError) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                    super.onProgressChanged(view, newProgress);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first and leaves the activity only when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();  //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked file is passed back as a one-element array; a cancelled pick or empty result
        // sends null, and the callback is cleared so it is answered only once.
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            uploadMessage = null;
        }
    }

    /**
     * Opens a chooser for a plain-text send intent with the one address as recipient and a fixed
     * subject and body.
     */
    public void sendEmail(String address) throws Exception {
        Intent emailIntent = new Intent(Intent.ACTION_SEND); //调用发邮件的意图
        emailIntent.setType("plain/text");
        //邮件接收者（数组，可以是多位接收者）
        String[] Recipient = new String[]{address};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, Recipient);
        //邮件主题
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "this is just if you want");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "this is just if you want");
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Runs on the main thread: 0 sets the bar to arg1, 1 ends a load, 2 closes the activity after
     * an error, and the other codes finish, fail or cancel a download.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    int progress = msg.arg1;
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(progress);
                    break;
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    pb.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    pb.setVisibility(View.INVISIBLE);
                    ActWeb.this.finish();
                    break;
                case DOWNLOAD:
                    dialog.setProgress(msg.arg1);
                    break;
                case DOWNLOAD_FINISH:
                    dialog.dismiss();
                    UIUtil.doToast("下载完成");
                    break;
                case SDK_ERROR:
                    dialog.dismiss();
                    UIUtil.doToast("无法保存到SD卡中");
                    // A failed or cancelled download deletes the partly written file at
                    // downloadPath + fileName.
                    FileUtil.deleteFile(downloadPath + fileName);
                    break;
                case DOWNLOAD_ERROR:
                    dialog.dismiss();
                    UIUtil.doToast("下载失败可能不支持此文件下载格式！");
                    FileUtil.deleteFile(downloadPath + fileName);
                    break;
                case CANCEL_DOWNLOAD:
                    dialog.dismiss();
                    FileUtil.deleteFile(downloadPath + fileName);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Written by the dialog's cancel button on the main thread and polled by the download thread
     * before it connects and before each read; the thread resets it to false once it has acted on
     * it.
     */
    private boolean cancelUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.web;
    }

    final class DemoJavaScriptInterface {
        @JavascriptInterface
        public void doFinish() {
            ActWeb.this.finish();
        }

        @JavascriptInterface
        public void showAnnex(String str, String url) {
            // Shows str as a toast only when both arguments are non-empty; url is not used
            // otherwise.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(url)) {
                UIUtil.doToast(str);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the directory given by FileUtil.getSDQianmingPath() each time this screen is
        // destroyed.
        FileUtil.deleteDir(FileUtil.getSDQianmingPath());

        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Shows a horizontal progress dialog whose cancel button only raises cancelUpdate, then starts
     * the download thread for the given address.
     */
    private void showDownloadDialog(String url) {
        dialog = new ProgressDialog(ActWeb.this);
        dialog.setTitle("下载数据");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                cancelUpdate = true;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new DownloadFuJianThread(url).start();
    }

    private class DownloadFuJianThread extends Thread {

        private String downloadUrl = null;

        public DownloadFuJianThread(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void run() {
            try {
                // An empty downloadPath is reported as SDK_ERROR before any file or connection is
                // made.
                if (TextUtils.isEmpty(downloadPath)) {
                    handler.sendEmptyMessage(SDK_ERROR);
                    return;
                }
                File file = new File(downloadPath);
                if (!file.exists()) {
                    file.mkdir();
                }

                // Any earlier file with the same name is deleted so the download starts from an
                // empty file.
                File saveFile = new File(downloadPath, fileName);
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                if (cancelUpdate) {
                    handler.sendEmptyMessage(CANCEL_DOWNLOAD);
                    cancelUpdate = false;
                    return;
                }
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Content length from the response header, used as the divisor for the percentage.
                int length = conn.getContentLength();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = conn.getInputStream();
                    fos = new FileOutputStream(saveFile);
                    int bytes = 0;
                    byte[] b = new byte[1024];
                    int count = 0;
                    while (true) {
                        if (cancelUpdate) {
                            handler.sendEmptyMessage(CANCEL_DOWNLOAD);
                            cancelUpdate = false;
                            return;
                        }
                        bytes = is.read(b);
                        count += bytes;
                        Message msg = new Message();
                        msg.what = DOWNLOAD;
                        // Percentage of bytes read so far, e.g. count 512 of length 2048 gives 25.
                        msg.arg1 = (int) (((float) count / length) * 100);
                        handler.sendMessage(msg);
                        // read returns -1 at end of stream, which ends the loop before anything is
                        // written.
                        if (bytes <= 0) {
                            break;
                        }
                        fos.write(b, 0, bytes);
                    }
                    handler.sendEmptyMessage(DOWNLOAD_FINISH);
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        }
    }

    /**
     * The pending file-chooser callback; at most one is kept, and it is set by onShowFileChooser
     * and answered in onActivityResult.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
}
