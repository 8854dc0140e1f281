package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.param.QChatGetThreadMessagesParam;
import com.netease.nimlib.sdk.qchat.result.QChatGetThreadMessagesResult;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.List;

/**
 * 查询子区根消息及子区中的消息
 */
public class GetThreadMessagesRequest extends QChatRequest {

    public GetThreadMessagesRequest(QChatGetThreadMessagesParam param) {
        super(QChatRequestFactory.create(param));
    }

    @Override
    public Object toResult(ApiResponse response) {
        // 应答的第一条为子区根消息
        List<QChatMessage> messages = ((GetMessagesResponse) response).getMessages();
        return new QChatGetThreadMessagesResult(messages.get(0), messages.subList(1, messages.size()));
    }
}
