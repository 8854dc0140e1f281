package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.result.QChatGetMentionedMeMessagesResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 查询频道中 @ 当前账号的消息
 */
public class GetMentionedMeMessagesRequest extends QChatRequest {

    public GetMentionedMeMessagesRequest(PacketProperty param) {
        super(param);
    }

    @Override
    public Object toResult(ApiResponse response) {
        GetMessagesResponse messages = (GetMessagesResponse) response;
        return new QChatGetMentionedMeMessagesResult(messages.getMessages(), messages.getPage().getBoolean(QChatTag.HAS_MORE));
    }
}
