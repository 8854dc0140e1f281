package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatGetThreadMessagesParam {

    private final QChatMessage message;

    public QChatGetThreadMessagesParam(QChatMessage message) {
        this.message = message;
    }

    public QChatMessage getMessage() {
        return message;
    }
}
