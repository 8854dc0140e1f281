/*
 * Transport that the dispatcher takes from SDKOptions; send returns the response directly, with no
 * callback.
 */
package com.netease.nimlib.qchat;

import com.netease.nimlib.qchat.protocol.request.QChatRequest;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 与圈组服务器的连接：以登录账号发出请求，返回其应答
 */
public interface QChatLink {

    ApiResponse send(String account, QChatRequest request);
}
