package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.result.QChatGetMessageHistoryResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 查询频道历史消息
 */
public class GetMessageHistoryRequest extends QChatRequest {

    public GetMessageHistoryRequest(PacketProperty param) {
        super(param);
    }

    @Override
    public Object toResult(ApiResponse response) {
        return new QChatGetMessageHistoryResult(((GetMessagesResponse) response).getMessages());
    }
}
