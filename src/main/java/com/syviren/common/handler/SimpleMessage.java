/*
 * Wraps an android.os.Message taken from the platform's message pool, with factory overloads that
 * set what plus any of arg1, arg2 and obj. Instances are passed to SimpleHandler.sendMessage,
 * which reads what to choose a callback.
 */
package com.syviren.common.handler;

import android.os.Message;

public class SimpleMessage implements IMessage {

	private Message msg = null;

	public SimpleMessage(int what) {
		// Message.obtain reuses a pooled Message when one is free instead of allocating a new one.
		this.msg = Message.obtain();
		this.msg.what = what;
	}

	public Message getMessage() {
		return msg;
	}
	
	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what) {
		// For example, generateMessage(IMessage.MESSAGE_AFTER_EXEC) gives a message whose what is
		// 4, which SimpleHandler turns into a doAfterExec call.
		return new SimpleMessage(what);
	}

	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what, int arg1) {
		SimpleMessage temp = new SimpleMessage(what);
		temp.getMessage().arg1 = arg1;
		return temp;
	}

	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what, int arg1, int arg2) {
		SimpleMessage temp = new SimpleMessage(what);
		temp.getMessage().arg1 = arg1;
		temp.getMessage().arg2 = arg2;
		return temp;
	}
	
	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what, Object data) {
		SimpleMessage temp = new SimpleMessage(what);
		temp.getMessage().obj = data;
		return temp;
	}

	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what, int arg1, Object data) {
		SimpleMessage temp = new SimpleMessage(what);
		temp.getMessage().arg1 = arg1;
		temp.getMessage().obj = data;
		return temp;
	}

	/**
	 * 生成一条指定类型的消息
	 */
	public static SimpleMessage generateMessage(int what, int arg1, int arg2,
			Object data) {
		SimpleMessage temp = new SimpleMessage(what);
		temp.getMessage().arg1 = arg1;
		temp.getMessage().arg2 = arg2;
		temp.getMessage().obj = data;
		return temp;
	}
}
