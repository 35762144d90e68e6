/*
 * Contract for one service call whose status, typed result and cancellation callers can query.
 */
package com.syviren.webservice;

/**
 * 一次服务调用
 */
public interface IWSO<T extends WSOResponse<?>> {
    SimpleStatus getStatus();

    T getResult();

    void cancel();
}
