/*
 * Values for Message.what; SimpleHandler acts only on CANCELED, BEFORE_EXEC and AFTER_EXEC and
 * ignores the rest.
 */
package com.syviren.common.handler;

/**
 * 定义消息常量
 *
 */
public interface IMessage {
	public static final int MESSAGE_SUCCCESS = 0;
	public static final int MESSAGE_ERROR = 1;
	public static final int MESSAGE_CANCELED = 2;
	public static final int MESSAGE_BEFORE_EXEC = 3;
	public static final int MESSAGE_AFTER_EXEC = 4;
}
