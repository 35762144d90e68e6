/*
 * Routes SimpleMessage codes to the callbacks of a SimpleMessageHandler through an Android
 * Handler.
 */
package com.syviren.common.handler;

import android.os.Handler;
import android.os.Message;

public final class SimpleHandler implements IMessage {

	private MySimpleHandler handler = null;
	
	public SimpleHandler(SimpleMessageHandler handler){
		this.handler = new MySimpleHandler(handler);
	}

	public void sendMessage(SimpleMessage msg) {
		// dispatchMessage calls handleMessage directly on the caller's thread instead of queuing
		// the message, so callbacks run synchronously wherever sendMessage is called.
		this.handler.dispatchMessage(msg.getMessage());
	}
	
	private static class MySimpleHandler extends Handler{
		
		private SimpleMessageHandler handler = null;
		
		public MySimpleHandler(SimpleMessageHandler handler){
			this.handler = handler;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any code other than these three is ignored.
			switch(msg.what){
				case MESSAGE_CANCELED:
					handler.doCancel();
					break;
				case MESSAGE_BEFORE_EXEC:
					//在工作线程之前执行的方法
					handler.doBeforeExec();
					break;
				case MESSAGE_AFTER_EXEC:
					handler.doAfterExec();
					break;
			}
		}
	}
}
