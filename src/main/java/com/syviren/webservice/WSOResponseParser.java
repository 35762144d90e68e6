/*
 * Static classification of a response by its error code.
 */
package com.syviren.webservice;

/**
 * 按错误码判断结果：0 成功，其余为服务端错误
 */
public final class WSOResponseParser {
    private WSOResponseParser() {
    }

    public static WSResult.WSResultItem.ItemStatus parse(WSOResponse<?> response) {
        // null gives LOCALERROR; a missing Error or missing code counts as success like 0; any
        // other code, e.g. 5 or 9999, gives SERVERERROR.
        if (response == null) {
            return WSResult.WSResultItem.ItemStatus.LOCALERROR;
        }
        Integer code = response.Error == null ? null : response.Error.getErrorCode();
        return code == null || code == 0 ? WSResult.WSResultItem.ItemStatus.SUCCESS
                : WSResult.WSResultItem.ItemStatus.SERVERERROR;
    }
}
