/*
 * A call's outcome reaches the caller only through the callback set here.
 */
package com.netease.nimlib.sdk;

/**
 * 异步调用的结果
 */
public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
