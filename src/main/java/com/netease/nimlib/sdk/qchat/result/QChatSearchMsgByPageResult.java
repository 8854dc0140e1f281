package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

import java.util.List;

public class QChatSearchMsgByPageResult {

    private final List<QChatMessage> messages;

    private final boolean hasMore;

    private final String cursor;

    public QChatSearchMsgByPageResult(List<QChatMessage> messages, boolean hasMore, String cursor) {
        this.messages = messages;
        this.hasMore = hasMore;
        this.cursor = cursor;
    }

    public List<QChatMessage> getMessages() {
        return messages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getCursor() {
        return cursor;
    }
}
