/*
 * Points to another message by its server id alone. getMessageHistoryByIds sends only these ids.
 */
package com.netease.nimlib.sdk.qchat.model;

/**
 * 对另一条消息的引用
 */
public class QChatMessageRefer {

    private final long msgIdServer;

    public QChatMessageRefer(long msgIdServer) {
        this.msgIdServer = msgIdServer;
    }

    public long getMsgIdServer() {
        return msgIdServer;
    }
}
