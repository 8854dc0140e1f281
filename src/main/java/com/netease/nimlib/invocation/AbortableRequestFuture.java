/*
 * Captures the RequestTask current at construction and forwards setCallback to it, so a subclass
 * built inside a service call receives the result that call's task sends.
 */
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * 可中止的请求，结果由发起它的调用的任务送达
 */
public abstract class AbortableRequestFuture<T> implements AbortableFuture<Void> {

    protected final T request;

    private final RequestTask task = RequestTask.current();

    public AbortableRequestFuture(T request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setCallback(RequestCallback<Void> callback) {
        task.setCallback(callback);
    }
}
