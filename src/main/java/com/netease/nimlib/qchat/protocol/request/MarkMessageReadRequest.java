package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;

/**
 * 标记频道消息已读
 */
public class MarkMessageReadRequest extends QChatRequest {

    public MarkMessageReadRequest(PacketProperty param) {
        super(param);
    }
}
