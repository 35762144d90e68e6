/*
 * Turns the status of a finished request into feedback for the user. doAfterExec reads the status
 * and response from the shared IWSO and calls one hook. Server errors are sorted by code into an
 * automatic re-login, a wrong-credentials alert, a dialog that clears the token and returns to the
 * login screen, or a plain toast.
 */
package com.syviren.common.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.syviren.entity.login.LoginUser;
import com.syviren.restaurant.ActLogin;
import com.syviren.restaurant.base.ActivityUtil;
import com.syviren.util.DialogUtil;
import com.syviren.util.SystemEnv;
import com.syviren.webservice.IWSO;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.WSOResponse;
import com.syviren.webservice.service.WSOLogin;

/**
 * 默认提供服务器错误信息的处理
 *
 */
public class SimpleMessageHandlerImpl implements SimpleMessageHandler {

	protected Context context = null;
	protected IWSO<? extends WSOResponse<?>> wso = null;

	public SimpleMessageHandlerImpl(Context act, IWSO<? extends WSOResponse<?>> wso) {
		this.context = act;
		this.wso = wso;
	}

	@Override
	public void doAfterExec() {
		// With no Context nothing can be shown, so every status is ignored.
		if (this.context == null) {
			return;
		}
		SimpleStatus statu = this.wso.getStatus();
		if (statu == SimpleStatus.IOERROR) {
			doIOError();
			return;
		}
		WSOResponse<?> result = this.wso.getResult();
		if (statu == SimpleStatus.SUCCESS) {
			// 执行成功方法
			doSuccess(result);
			return;
		}
		if (statu == SimpleStatus.CANCEL) {
			// 请求被取消
			doCancel();
			return;
		}
		String msg = null;
		//给一个错误的code
		int errorCode = 9999;
		if (result != null) {
			msg = result.Error.getErrorMessage();
			errorCode = result.Error.getErrorCode();
		}
		if (statu == SimpleStatus.SERVERERROR) {
			// 处理错误请求
			doServerError(msg,errorCode);
			return;
		}
		if (statu == SimpleStatus.LOCALERROR) {
			// 调用本地方法失败
			doError(msg);
			return;
		}
	}
    protected void doIOError(){
		Log.i("infolog6", "doIOError: ");
    }
		
	/**
	 * Allows doServerError two re-login attempts. The re-login's own handler starts from this count,
	 * so a re-login answered with code 1 again stops after the second attempt.
	 */
	int count = 0;
	protected void doServerError(String msg,int errorCode) {
		if(1 == errorCode){
			// Trace: count 0 becomes 1 and logs in, 1 becomes 2 and logs in again, 2 becomes 3 and
			// stops; once count is clamped at 3, every later call also stops.
			if(++count < 3){
				doLogin();
			}else{
				count = 3;
			}
		}else if(2 == errorCode ){
			// Requires context to be an Activity; the alert's yes callback is empty.
			DialogUtil.alertIosDialog((Activity)context, "重新登录", "手机号或密码有误,请重新登录！", false,//
					new DialogUtil.DialogAlertListener() {

						@Override
						public void yes() {
						}
				
			});
		}
		else if(101 == errorCode ){
			// The stored token is deleted before the dialog is shown; confirming opens ActLogin
			// with relogin set to 1 and then exits through ActivityUtil.
			SystemEnv.deleteUserToken();
			DialogUtil.customDialog(context, msg, "确定", new DialogUtil.DialogAlertListener() {
				@Override
				public void yes() {
					Intent intent = new Intent(context,ActLogin.class);
					intent.putExtra("relogin", 1);
					context.startActivity(intent);
					ActivityUtil.getInstance().exitSystem();
				}
			});
		}else{
			doToast(msg);
		}
		
	}

	protected void doError(String str) {
		doToast(str == null ?"对不起，系统发生错误":str);
	}

	@Override
	public void doBeforeExec() {
	}

	protected void doSuccess(WSOResponse<?> result) {
	}

	@Override
	public void doCancel() {
	}
	
	private void doToast(String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	private void doToast(int msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	private void doLogin(){
		WSOLogin loginwso = new WSOLogin();
		// The re-login handler shows no UI before the request or on cancel; on success it fetches
		// the token result and discards any exception it throws.
		DummyMessageHandler loginHandler = new DummyMessageHandler(context, loginwso){
			@Override
			protected void doSuccess(WSOResponse<?> result) {
				try {
					loginwso.getTokenResult();
				} catch (Exception e) {
				}
			}
    	};
		loginHandler.count = count;
    	loginwso.setHandler(new SimpleHandler(loginHandler));
    	LoginUser loginUser = SystemEnv.getUser();
    	// With no stored user, no login request is sent.
    	if(loginUser != null){
    		loginwso.reqData(loginUser.getMobile(), loginUser.getPwd());
    	}
	}
}
