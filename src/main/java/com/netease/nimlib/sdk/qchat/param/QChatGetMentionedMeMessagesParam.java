package com.netease.nimlib.sdk.qchat.param;

public class QChatGetMentionedMeMessagesParam {

    private final long serverId;

    private final long channelId;

    private final int limit;

    public QChatGetMentionedMeMessagesParam(long serverId, long channelId, int limit) {
        this.serverId = serverId;
        this.channelId = channelId;
        this.limit = limit;
    }

    public long getServerId() {
        return serverId;
    }

    public long getChannelId() {
        return channelId;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isValid() {
        return serverId > 0 && channelId > 0 && limit > 0;
    }
}
