/*
 * Uses a view passed in by the caller as a busy indicator. The view is made visible before the
 * request runs and hidden before the inherited result handling, so any toast or dialog appears
 * after it is gone.
 */
package com.syviren.common.handler;

import android.app.Activity;
import android.view.View;

import com.syviren.webservice.IWSO;
import com.syviren.webservice.WSOResponse;

public class CustomViewMessageHandler extends SimpleMessageHandlerImpl{

	private View view = null;
	public CustomViewMessageHandler(Activity act,
			IWSO<? extends WSOResponse<?>> wso,View view) {
		super(act, wso);
		this.view = view;
	}

	@Override
	public void doBeforeExec() {
		super.doBeforeExec();
		if(view != null){
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void doAfterExec() {
		if(view != null){
			view.setVisibility(View.GONE);
		}
		super.doAfterExec();
	}
}
