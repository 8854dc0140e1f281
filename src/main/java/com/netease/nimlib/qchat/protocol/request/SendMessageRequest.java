package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.result.QChatSendMessageResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 发送消息
 */
public class SendMessageRequest extends QChatRequest {

    public SendMessageRequest(PacketProperty message) {
        super(message);
    }

    @Override
    public Object toResult(ApiResponse response) {
        return new QChatSendMessageResult(((GetMessagesResponse) response).getMessages().get(0));
    }
}
