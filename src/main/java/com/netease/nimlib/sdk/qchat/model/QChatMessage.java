/*
 * The read-only view of a message used across params and results. The server and channel ids
 * locate the message, and getMsgIdServer identifies it in requests.
 */
package com.netease.nimlib.sdk.qchat.model;

/**
 * 圈组消息
 */
public interface QChatMessage {

    long getQChatServerId();

    long getQChatChannelId();

    long getMsgIdServer();

    long getTime();

    String getBody();

    int getServerStatus();
}
