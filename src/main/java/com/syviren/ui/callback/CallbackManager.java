/*
 * Holds one process-wide map from CallbackType to a callback. Registering the same type again
 * replaces the earlier callback, and getCallback returns null when nothing is registered. The cast
 * in getCallback is unchecked, so the caller's T must match what was registered.
 */
package com.syviren.ui.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局回调登记处：按类型登记，事件发生方按类型取出回调执行
 */
public class CallbackManager {

    private static final CallbackManager INSTANCE = new CallbackManager();
    private final Map<CallbackType, IGlobalCallback<?>> callbacks = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so that several registrations can be chained.
     */
    public CallbackManager addCallback(CallbackType type, IGlobalCallback<?> callback) {
        callbacks.put(type, callback);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> IGlobalCallback<T> getCallback(CallbackType type) {
        return (IGlobalCallback<T>) callbacks.get(type);
    }
}
