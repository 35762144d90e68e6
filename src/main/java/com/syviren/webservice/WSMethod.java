/*
 * Immutable pair of SOAP namespace and method name used to build the request body and its
 * SOAPAction header.
 */
package com.syviren.webservice;

/**
 * SOAP 方法：命名空间与方法名
 */
public class WSMethod {
    private final String namespace;
    private final String methodName;

    public WSMethod(String namespace, String methodName) {
        this.namespace = namespace;
        this.methodName = methodName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Plain concatenation with no separator, so the namespace must end with its own delimiter.
     */
    public String getSoapAction() {
        return namespace + methodName;
    }
}
