/*
 * Adds abort to InvocationFuture for calls that can be stopped, such as downloadAttachment.
 */
package com.netease.nimlib.sdk;

/**
 * 可中止的异步调用
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {

    boolean abort();
}
