/*
 * States one service call can be in; WSOBase maps parser outcomes onto these by constant name.
 */
package com.syviren.webservice;

/**
 * 调用状态
 */
public enum SimpleStatus {
    NONE, RUNNING, SUCCESS, CANCEL, IOERROR, SERVERERROR, LOCALERROR
}
