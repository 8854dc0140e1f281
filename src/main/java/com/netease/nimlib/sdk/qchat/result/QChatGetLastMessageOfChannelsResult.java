package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

import java.util.Map;

public class QChatGetLastMessageOfChannelsResult {

    private final Map<Long, QChatMessage> channelMessages;

    public QChatGetLastMessageOfChannelsResult(Map<Long, QChatMessage> channelMessages) {
        this.channelMessages = channelMessages;
    }

    public Map<Long, QChatMessage> getChannelMessages() {
        return channelMessages;
    }
}
