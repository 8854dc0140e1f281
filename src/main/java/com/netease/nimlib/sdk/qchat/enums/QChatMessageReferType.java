/*
 * Passed in QChatGetReferMessagesParam. The matching result holds a reply message and a thread
 * message, and either may be null.
 */
package com.netease.nimlib.sdk.qchat.enums;

/**
 * 被引用消息的类型：回复、子区根消息、两者
 */
public enum QChatMessageReferType {
    REPLAY,
    THREAD,
    ALL
}
