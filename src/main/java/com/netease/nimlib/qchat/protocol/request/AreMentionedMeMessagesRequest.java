package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;

import java.util.List;

/**
 * 查询当前账号在服务器中的身份组
 */
public class AreMentionedMeMessagesRequest extends QChatRequest {

    public AreMentionedMeMessagesRequest(List<Long> serverIds) {
        super(new PacketProperty().put(QChatTag.SERVER_IDS, serverIds));
    }
}
