/*
 * Adds nothing of its own: there is no UI before the request, but the inherited error handling
 * still shows toasts and dialogs.
 */
package com.syviren.common.handler;

import android.app.Activity;

import com.syviren.webservice.IWSO;
import com.syviren.webservice.WSOResponse;

/**
 * 不提示任何信息
 *
 */
public class SilenceMessageHandler extends SimpleMessageHandlerImpl {

	public SilenceMessageHandler(Activity act,
			IWSO<? extends WSOResponse<?>> wso) {
		super(act, wso);
	}
}
