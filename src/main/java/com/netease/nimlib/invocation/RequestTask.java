/*
 * Carries one call's result code, 200 by default, and its result, and delivers them to a callback
 * once both send and setCallback have happened, in either order. The service proxy makes a task
 * current on its thread for the length of a call, so code running inside the call can capture the
 * task and send it later.
 */
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * 一次调用的结果：code 200 回调 onSuccess，其它回调 onFailed
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RequestTask implements AbortableFuture {

    private static final ThreadLocal<RequestTask> current = new ThreadLocal<>();

    private int code = 200;

    private Object result;

    private boolean sent;

    private RequestCallback callback;

    /**
     * 当前调用的任务，调用之外为新任务
     */
    public static RequestTask current() {
        RequestTask task = current.get();
        // The fresh task is not stored, so outside a call nothing else holds it.
        return task != null ? task : new RequestTask();
    }

    /**
     * 设为当前调用的任务，返回之前的任务
     */
    public static RequestTask enter(RequestTask task) {
        RequestTask previous = current.get();
        current.set(task);
        return previous;
    }

    public RequestTask withCode(int code) {
        this.code = code;
        return this;
    }

    public RequestTask withResult(Object result) {
        this.result = result;
        return this;
    }

    public synchronized void send() {
        sent = true;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback callback) {
        this.callback = callback;
        if (sent) {
            deliver();
        }
    }

    @Override
    public boolean abort() {
        return false;
    }

    private void deliver() {
        RequestCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        // Cleared before use so a repeated send cannot fire the same callback twice.
        this.callback = null;
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
