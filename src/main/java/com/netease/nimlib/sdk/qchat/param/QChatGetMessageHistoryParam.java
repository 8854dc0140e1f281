package com.netease.nimlib.sdk.qchat.param;

public class QChatGetMessageHistoryParam {

    private final long serverId;

    private final long channelId;

    private Integer limit;

    public QChatGetMessageHistoryParam(long serverId, long channelId) {
        this.serverId = serverId;
        this.channelId = channelId;
    }

    public long getServerId() {
        return serverId;
    }

    public long getChannelId() {
        return channelId;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
