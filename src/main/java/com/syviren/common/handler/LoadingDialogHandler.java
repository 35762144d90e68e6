/*
 * Shows a LoadingDialog for the whole life of a request. doBeforeExec creates and shows the
 * dialog, doAfterExec dismisses it and then runs the inherited result handling, and cancelling the
 * dialog cancels the request. Only doBeforeExec sets the dialog field, so doCancel and doAfterExec
 * expect it to have run first.
 */
package com.syviren.common.handler;

import android.content.Context;
import android.content.DialogInterface;

import com.syviren.restaurant.R;
import com.syviren.webservice.IWSO;
import com.syviren.webservice.WSOResponse;
import com.syviren.widget.LoadingDialog;

/**
 * 基于对话框的信息提示
 *
 */
public class LoadingDialogHandler extends SimpleMessageHandlerImpl {

	private LoadingDialog dialog = null;
	private String message = null;
	private boolean isFirst = true;
	private Context act = null;
	
	public LoadingDialogHandler(Context act,
			IWSO<? extends WSOResponse<?>> wso) {
		super(act, wso);
		this.act = act;
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	
	protected String getMessage(){
		if(this.message == null){
			return act.getString(R.string.tv_loading_msg);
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
		// Reset on each run so the cancel listener calls wso.cancel only once per request, even if
		// onCancel fires again.
		isFirst = true;
		//创建加载对话框
		dialog = new LoadingDialog(context, 0, getMessage());
		//不允许点击空白处取消
		dialog.setCanceledOnTouchOutside(false);
		// Subclasses can turn off cancelling with the back key by overriding getCancelable.
		dialog.setCancelable(getCancelable());
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				//只处理一次
				if(isFirst){
					isFirst = false;
					wso.cancel();
				}
			}
		});
		dialog.show();
	}

	@Override
	public void doAfterExec() {
		if(dialog.isShowing()){
			dialog.dismiss();
		}
		super.doAfterExec();
	}
	
	/**
	 * 返回是否可以通过返回键取消掉
	 * 当dialog被取消掉后，会监听到onCancel事件，所有可以做到，一旦
	 * 取消提示框，就暂停后台异步执行
	 */
	protected boolean getCancelable(){
		return true;
	}
}
