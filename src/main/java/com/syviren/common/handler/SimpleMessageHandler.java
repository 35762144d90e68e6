/*
 * Callbacks around an asynchronous request: before it, after it, and on cancel.
 */
package com.syviren.common.handler;

public interface SimpleMessageHandler {

	/**
	 * 工作线程执行之前运行的方法
	 */
	void doBeforeExec();

	/**
	 * 处理工作线程执行完成之后的方法
	 */
	void doAfterExec();

	/**
	 * 当用户取消异步线程的操作时，执行该方法
	 */
	void doCancel();
	
}
