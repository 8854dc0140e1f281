package com.netease.nimlib.sdk;

/**
 * 异步调用结果回调
 */
public interface RequestCallback<T> {

    /**
     * Requests that give no result pass null here.
     */
    void onSuccess(T param);

    /**
     * @param code 错误码
     */
    void onFailed(int code);
}
