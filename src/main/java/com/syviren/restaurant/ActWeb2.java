/*
 * Shows one web address passed in the intent, with the intent's title in the header bar. Extras
 * give url, title and type; type 1 opens the address through the bundled pdf.html page, any other
 * type loads it directly. Page callbacks post numbered messages to the handler, which moves the
 * progress bar on the main thread and closes the screen on a load error. The header's back image
 * closes the screen, while the hardware back key first steps back through the page history.
 */
package com.syviren.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syviren.restaurant.base.ActBase;
import com.syviren.util.UIUtil;

public class ActWeb2 extends ActBase {

	private WebView webView;
	private ProgressBar pb;
	private boolean isError = false;
	private TextView tv_title;
	private String title;
	private ImageView iv_back;
	private String url;



	/**
	 * 1 routes the address through the pdf.html asset; every other value loads it directly.
	 */
	private int type;



	@Override
	protected void initUI() {
		super.initUI();

		try{
		webView = findViewById(R.id.webView);
		pb = findViewById(R.id.pb);


		tv_title = findViewById(R.id.tv_title);
		iv_back = findViewById(R.id.img_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// If the intent has no extras, the getString call throws and the catch below ends setup
		// with no page loaded.
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("url");
		title = bundle.getString("title");
		type = bundle.getInt("type",0);

		tv_title.setText(title);

		WebSettings webSetting = webView.getSettings();




		webSetting.setDefaultTextEncodingName("utf-8");
		webSetting.setUseWideViewPort(true); //自适应屏幕大小（与setLoadWithOverviewMode()一起使用）
		//设置WebView是否使用预览模式加载界面。
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setSupportZoom(true);	//支持缩放
		webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);	//元素缩放量
		webSetting.setBuiltInZoomControls(true);	//启用内置缩放装置

		webSetting.setJavaScriptEnabled(true); // 设置Web视图支持JavaScript
		webSetting.setBuiltInZoomControls(true);
		webSetting.setDisplayZoomControls(true); //显示webView缩放按钮
		// Lets script in a file URL, such as the pdf.html asset, read content from other origins.
		webSetting.setAllowUniversalAccessFromFileURLs(true);

		webView.clearCache(true);
		webView.clearHistory();
		// Page script can close this screen by calling finish.doFinish().
		webView.addJavascriptInterface(new DemoJavaScriptInterface(),"finish");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
				view.loadUrl(url);
				} catch (Exception e) {
					e.printStackTrace();

					UIUtil.doToast("" + e.getMessage());
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
									String failingUrl) {
				// The flag stops further progress messages; message 2 hides the bar and closes the
				// screen.
				isError = true;
				view.stopLoading();
				Message message = handler.obtainMessage();
				message.what = 2;
				handler.sendMessage(message);
				UIUtil.doToast("无法访问服务器，请检查网络是否异常");
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress)  //载入进度改变而触发
			{
				// Same mapping as the main web screen: progress 10 or below shows 0, 11 to 99
				// shows the value, 100 hides the bar.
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
		loadData();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 0 shows the bar at arg1, 1 hides it, 2 hides it and closes the activity.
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
					pb.setVisibility(View.INVISIBLE);
					break;
				case 2:
					pb.setVisibility(View.INVISIBLE);
					ActWeb2.this.finish();
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void sendEmail(String address) throws Exception {
		Intent emailIntent = new Intent(Intent.ACTION_SEND); //调用发邮件的意图
		emailIntent.setType("plain/text");
		//邮件接收者（数组，可以是多位接收者）
		String[] Recipient = new String[] { address };
		emailIntent.putExtra(Intent.EXTRA_EMAIL, Recipient);
        //邮件主题
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "this is just if you want");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "this is just if you want");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));		
    }

	private void loadData(){
		if(type == 1){
			webView.loadUrl("file:///android_asset/pdf.html?" +url);
		}else{
			webView.loadUrl(url);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.web2;
	}


	/**
	 * Registered under the JavaScript name "finish"; its only method closes this screen.
	 */
	final class DemoJavaScriptInterface {

		@JavascriptInterface
		public void doFinish() {
			ActWeb2.this.finish();
		}


	}
}
