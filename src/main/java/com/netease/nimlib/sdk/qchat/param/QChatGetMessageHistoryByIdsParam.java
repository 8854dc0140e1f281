package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessageRefer;

import java.util.List;

public class QChatGetMessageHistoryByIdsParam {

    private final long serverId;

    private final long channelId;

    private final List<QChatMessageRefer> messageReferList;

    public QChatGetMessageHistoryByIdsParam(long serverId, long channelId, List<QChatMessageRefer> messageReferList) {
        this.serverId = serverId;
        this.channelId = channelId;
        this.messageReferList = messageReferList;
    }

    public long getServerId() {
        return serverId;
    }

    public long getChannelId() {
        return channelId;
    }

    public List<QChatMessageRefer> getMessageReferList() {
        return messageReferList;
    }
}
