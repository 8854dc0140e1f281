package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

import java.util.List;

public class QChatAreMentionedMeMessagesParam {

    private final List<? extends QChatMessage> messages;

    public QChatAreMentionedMeMessagesParam(List<? extends QChatMessage> messages) {
        this.messages = messages;
    }

    public List<? extends QChatMessage> getMessages() {
        return messages;
    }
}
