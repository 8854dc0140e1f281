package com.netease.nimlib.sdk.qchat.param;

/**
 * 发送正在输入事件的参数
 */
public class QChatSendTypingEventParam {

    private final long serverId;

    private final long channelId;

    public QChatSendTypingEventParam(long serverId, long channelId) {
        this.serverId = serverId;
        this.channelId = channelId;
    }

    public long getServerId() {
        return serverId;
    }

    public long getChannelId() {
        return channelId;
    }
}
