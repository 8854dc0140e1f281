package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.result.QChatSearchMsgByPageResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 按关键字分页检索消息
 */
public class SearchMsgByPageRequest extends QChatRequest {

    public SearchMsgByPageRequest(PacketProperty param) {
        super(param);
    }

    @Override
    public Object toResult(ApiResponse response) {
        GetMessagesResponse messages = (GetMessagesResponse) response;
        PacketProperty page = messages.getPage();
        return new QChatSearchMsgByPageResult(messages.getMessages(), page.getBoolean(QChatTag.HAS_MORE), page.getString(QChatTag.CURSOR));
    }
}
