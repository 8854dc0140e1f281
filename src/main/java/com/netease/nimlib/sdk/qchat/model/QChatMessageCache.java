/*
 * Bundles a cached message with its related entries. getMessageCache and getMessageCacheBlock
 * return lists of these.
 */
package com.netease.nimlib.sdk.qchat.model;

/**
 * 缓存的圈组消息，及缓存中它回复的消息、子区根消息与快捷评论
 */
public interface QChatMessageCache {

    QChatMessage getMessage();

    QChatMessageQuickCommentDetail getMessageQuickCommentDetail();

    QChatMessage getReplyMessage();

    QChatMessage getThreadMessage();
}
