package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

import java.util.List;

public class QChatGetMentionedMeMessagesResult {

    private final List<QChatMessage> messages;

    private final boolean hasMore;

    public QChatGetMentionedMeMessagesResult(List<QChatMessage> messages, boolean hasMore) {
        this.messages = messages;
        this.hasMore = hasMore;
    }

    public List<QChatMessage> getMessages() {
        return messages;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
