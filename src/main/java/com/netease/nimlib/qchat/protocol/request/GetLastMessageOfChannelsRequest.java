package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.result.QChatGetLastMessageOfChannelsResult;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询各频道的最后一条消息
 */
public class GetLastMessageOfChannelsRequest extends QChatRequest {

    public GetLastMessageOfChannelsRequest(PacketProperty param) {
        super(param);
    }

    @Override
    public Object toResult(ApiResponse response) {
        Map<Long, QChatMessage> channelMessages = new HashMap<>();
        for (QChatMessage message : ((GetMessagesResponse) response).getMessages()) {
            channelMessages.put(message.getQChatChannelId(), message);
        }
        return new QChatGetLastMessageOfChannelsResult(channelMessages);
    }
}
