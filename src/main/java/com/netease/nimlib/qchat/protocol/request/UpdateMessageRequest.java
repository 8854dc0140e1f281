package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.result.*;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 更新消息；status 1 为撤回，2 为删除，其它为更新后的自定义状态
 */
public class UpdateMessageRequest extends QChatRequest {

    private final int status;

    public UpdateMessageRequest(PacketProperty update, PacketProperty message, int status) {
        super(message.putAll(update).put(QChatTag.STATUS, status));
        this.status = status;
    }

    @Override
    public Object toResult(ApiResponse response) {
        QChatMessage message = ((GetMessagesResponse) response).getMessages().get(0);
        if (status == 1) {
            return new QChatRevokeMessageResult(message);
        }
        return status == 2 ? new QChatDeleteMessageResult(message) : new QChatUpdateMessageResult(message);
    }
}
