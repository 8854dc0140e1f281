package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;

/**
 * 添加或删除快捷评论
 */
public class QuickCommentRequest extends QChatRequest {

    public QuickCommentRequest(PacketProperty comment) {
        super(comment);
    }
}
