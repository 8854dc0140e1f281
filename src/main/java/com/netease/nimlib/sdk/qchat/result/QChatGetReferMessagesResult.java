package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatGetReferMessagesResult {

    private final QChatMessage replyMessage;

    private final QChatMessage threadMessage;

    public QChatGetReferMessagesResult(QChatMessage replyMessage, QChatMessage threadMessage) {
        this.replyMessage = replyMessage;
        this.threadMessage = threadMessage;
    }

    public QChatMessage getReplyMessage() {
        return replyMessage;
    }

    public QChatMessage getThreadMessage() {
        return threadMessage;
    }
}
