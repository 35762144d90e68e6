/*
 * Base response that Gson fills from the service's JSON reply; field names match the JSON keys
 * exactly, so renaming them breaks deserialization.
 */
package com.syviren.webservice;

import java.io.Serializable;
import java.util.List;

/**
 * 响应基类：{"Result":[...],"ResultStr":"...","Error":{"ErrorCode":0,"ErrorMessage":""}}
 */
public class WSOResponse<T> implements Serializable {
    public List<T> Result;
    public String ResultStr;
    /**
     * May be absent in the reply; WSOBase then sets it to code 0 with an empty message.
     */
    public ErrorInfo Error;

    public static class ErrorInfo implements Serializable {
        /**
         * Boxed so an absent code stays null, which WSOResponseParser treats as success.
         */
        private Integer ErrorCode;
        private String ErrorMessage;

        public ErrorInfo(Integer errorCode, String errorMessage) {
            ErrorCode = errorCode;
            ErrorMessage = errorMessage;
        }

        public Integer getErrorCode() {
            return ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }
    }
}
