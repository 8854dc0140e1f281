package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;
import com.netease.nimlib.sdk.qchat.result.QChatUpdateSystemNotificationResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 更新系统通知
 */
public class UpdateSystemNotificationRequest extends QChatRequest {

    public UpdateSystemNotificationRequest(PacketProperty update, PacketProperty notification) {
        super(notification.putAll(update));
    }

    @Override
    public Object toResult(ApiResponse response) {
        return new QChatUpdateSystemNotificationResult(new QChatSystemNotificationImpl(response.getPackets().get(0)));
    }
}
