package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatMessageQuickCommentDetailImpl;
import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.QChatMessageQuickCommentDetail;
import com.netease.nimlib.sdk.qchat.param.QChatGetQuickCommentsParam;
import com.netease.nimlib.sdk.qchat.result.QChatGetQuickCommentsResult;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询各消息的快捷评论
 */
public class GetQuickCommentsRequest extends QChatRequest {

    public GetQuickCommentsRequest(QChatGetQuickCommentsParam param) {
        super(QChatRequestFactory.create(param));
    }

    @Override
    public Object toResult(ApiResponse response) {
        Map<Long, QChatMessageQuickCommentDetail> details = new HashMap<>();
        for (PacketProperty comments : response.getPackets()) {
            details.put(comments.getLong(QChatTag.MSG_ID), QChatMessageQuickCommentDetailImpl.fromProperty(comments));
        }
        return new QChatGetQuickCommentsResult(details);
    }
}
