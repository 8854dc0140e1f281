package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 圈组请求：请求包，及由应答得到调用结果
 */
public class QChatRequest {

    private final PacketProperty body;

    public QChatRequest(PacketProperty body) {
        this.body = body;
    }

    public PacketProperty getBody() {
        return body;
    }

    /**
     * 成功应答对应的调用结果，无结果的请求为 null
     */
    public Object toResult(ApiResponse response) {
        return null;
    }
}
