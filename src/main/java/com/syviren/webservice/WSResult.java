/*
 * Holds the outcome enum parsers return; its constant names must match SimpleStatus constants.
 */
package com.syviren.webservice;

/**
 * 解析结果
 */
public class WSResult {
    public static class WSResultItem {
        public enum ItemStatus {
            SUCCESS, SERVERERROR, LOCALERROR
        }
    }
}
