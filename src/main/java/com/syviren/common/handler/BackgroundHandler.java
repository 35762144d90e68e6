/*
 * Turns the outcome of a web-service call into calls on overridable hooks, without any UI or
 * Context. After the call ends, doAfterExec reads the status from the wrapped IWSO and calls
 * exactly one hook: IOERROR, SUCCESS, CANCEL, SERVERERROR or LOCALERROR. All hooks are empty, so
 * subclasses override only the ones they need.
 */
package com.syviren.common.handler;

import com.syviren.webservice.IWSO;
import com.syviren.webservice.SimpleStatus;
import com.syviren.webservice.WSOResponse;

/**
 * 后台操作，不需要任何UI提示
 *
 */
public class BackgroundHandler implements SimpleMessageHandler{
	
	protected IWSO<? extends WSOResponse<?>> wso = null;
	
	public BackgroundHandler(IWSO<? extends WSOResponse<?>> wso){
		this.wso = wso;
	}

	@Override
	public void doAfterExec() {
		SimpleStatus statu = this.wso.getStatus();
		if(statu == SimpleStatus.IOERROR){
			doIOError();
			return ;
		}
		WSOResponse<?> result = this.wso.getResult();
		if(statu == SimpleStatus.SUCCESS){
			//执行成功方法
			doSuccess(result);
			return ;
		}
		if(statu == SimpleStatus.CANCEL){
			//请求被取消
			doCancel();
			return ;
		}
		// Error text is read only for the two error branches; when there is no response, msg stays
		// null.
		String msg = null;
		if(result != null){
			msg = result.Error.getErrorMessage();
		}
		if(statu == SimpleStatus.SERVERERROR){
		    //处理错误请求
			doServerError(msg);
			return ;
		}
		if(statu == SimpleStatus.LOCALERROR){
			//调用本地方法失败
			doError(msg);
			return ;
		}
	}
	
	protected void doIOError(){
		
	}
	
	protected void doServerError(String error) {
	}

	protected void doError(String error) {
	}

	protected void doSuccess(WSOResponse<?> result) {
	}

	@Override
	public void doCancel() {
	}

	@Override
	public void doBeforeExec() {
	}
}
