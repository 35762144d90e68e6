/*
 * A single-method callback that receives one argument of type T.
 */
package com.syviren.ui.callback;

public interface IGlobalCallback<T> {
    void executeCallback(T args);
}
