package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

import java.util.List;

public class QChatGetThreadMessagesResult {

    private final QChatMessage thread;

    private final List<QChatMessage> messages;

    public QChatGetThreadMessagesResult(QChatMessage thread, List<QChatMessage> messages) {
        this.thread = thread;
        this.messages = messages;
    }

    public QChatMessage getThread() {
        return thread;
    }

    public List<QChatMessage> getMessages() {
        return messages;
    }
}
