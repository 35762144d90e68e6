/*
 * Shows a spinner ProgressDialog while a request runs. doBeforeExec builds the dialog with a
 * title, a message and a cancel button whose click calls wso.cancel; doAfterExec dismisses it if
 * it is still showing, then runs the inherited result handling. The dialog subclass blocks every
 * other way of closing it, so only dismiss removes it.
 */
package com.syviren.common.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.syviren.webservice.IWSO;
import com.syviren.webservice.WSOResponse;

/**
 * 提示数据加载的对话框
 *
 */
public class ProgressMessageHandler extends SimpleMessageHandlerImpl {

	private ProgressDialog dialog = null;
	private String message = null;
	
	public ProgressMessageHandler(Activity act,
			IWSO<? extends WSOResponse<?>> wso) {
		super(act, wso);
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	
	protected String getMessage(){
		if(this.message == null){
			// Default text, used when setMessage was never called or was given null.
			return "正在加载数据...";
		}
		return this.message;
	}

	@Override
	public void doCancel() {
		//点击取消按钮，关闭对话框
		dialog.dismiss();
		super.doCancel();
	}

	@Override
	public void doBeforeExec() {
		//创建进度对话框
		dialog = new MyProgressDialog(context);
		dialog.setTitle("请稍等...");
		dialog.setMessage(getMessage());
		//设置执行点击按钮事件
		dialog.setButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				wso.cancel();
			}
		});
		dialog.show();
	}

	@Override
	public void doAfterExec() {
		// Skips dismiss when the dialog is no longer showing, for example after doCancel has
		// closed it.
		if(dialog.isShowing()){
			dialog.dismiss();
		}
		super.doAfterExec();
	}
	
	/**
	 * The back key and cancel() do nothing, cancelable is always forced to false, and the style is
	 * forced to spinner whatever is passed in.
	 */
	private class MyProgressDialog extends ProgressDialog{
		
		public MyProgressDialog(Context context, int theme) {
			super(context, theme);
			//主要关闭一些方法，防止使用
			this.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
		}
		
		public MyProgressDialog(Context context) {
			super(context);
			//主要关闭一些方法，防止使用
			this.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
		}

		@Override
		public void onBackPressed() {
			return;
		}
		
		@Override
		public void setProgressStyle(int style) {
			super.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		
		@Override
		public void setCancelable(boolean flag) {
			super.setCancelable(false);
		}
		
		@Override
		public void cancel() {
			return;
		}
	}
}
