/*
 * Base for request objects; WSOBase sends each of their public fields as one SOAP parameter.
 */
package com.syviren.webservice;

import java.io.Serializable;

/**
 * 请求基类：公共字段即为调用参数
 */
public class WSORequest implements Serializable {
    public String Md5Key;

    /**
     * 参与签名的内容
     */
    protected String getParams() {
        return "";
    }
}
