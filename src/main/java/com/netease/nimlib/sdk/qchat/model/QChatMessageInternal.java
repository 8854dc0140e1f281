/*
 * Extends QChatMessage with the sender, uuid, mentions, and reply and thread refers.
 * QChatGetReferMessagesParam takes this type rather than a plain message.
 */
package com.netease.nimlib.sdk.qchat.model;

import java.util.List;

/**
 * 圈组消息的发送者、@ 与引用信息
 */
public interface QChatMessageInternal extends QChatMessage {

    String getFromAccount();

    String getUuid();

    boolean isMentionedAll();

    List<String> getMentionedAccidList();

    List<Long> getMentionedRoleIdList();

    /**
     * 是否子区根消息（没有子区引用）
     */
    boolean isRootThread();

    QChatMessageRefer getReplyRefer();

    QChatMessageRefer getThreadRefer();
}
