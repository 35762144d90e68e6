/*
 * Keeps the result and error handling of SimpleMessageHandlerImpl but does nothing before the
 * request or on cancel; accepts any Context.
 */
package com.syviren.common.handler;

import android.content.Context;

import com.syviren.webservice.IWSO;
import com.syviren.webservice.WSOResponse;

/**
 * 空实现
 *
 */
public class DummyMessageHandler extends SimpleMessageHandlerImpl {

	public DummyMessageHandler(Context act,
			IWSO<? extends WSOResponse<?>> wso) {
		super(act, wso);
	}

	@Override
	public void doBeforeExec() {
	}

	@Override
	public void doCancel() {
	}

}
