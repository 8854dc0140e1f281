package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

/**
 * 查询子区消息的参数：子区根消息
 */
public class QChatGetThreadMessagesParam {

    private final QChatMessage message;

    public QChatGetThreadMessagesParam(QChatMessage message) {
        this.message = message;
    }

    public QChatMessage getMessage() {
        return message;
    }
}
