package com.netease.nimlib.sdk.qchat.param;

import java.util.List;

/**
 * 查询频道最后一条消息的参数
 */
public class QChatGetLastMessageOfChannelsParam {

    private final long serverId;

    private final List<Long> channelIds;

    public QChatGetLastMessageOfChannelsParam(long serverId, List<Long> channelIds) {
        this.serverId = serverId;
        this.channelIds = channelIds;
    }

    public long getServerId() {
        return serverId;
    }

    public List<Long> getChannelIds() {
        return channelIds;
    }
}
