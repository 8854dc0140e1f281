/*
 * Declares the QChat message calls available to the app. Apart from the two clear methods and
 * getMessageCacheBlock, every call returns a future carrying a typed result, or Void where only
 * success matters. Several calls share result types: sending, replying and resending all yield
 * QChatSendMessageResult. getMessageCache and getMessageCacheBlock take the same range, but one
 * answers through a future and the other returns its list directly.
 */
package com.netease.nimlib.sdk.qchat;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.qchat.model.QChatMessageCache;
import com.netease.nimlib.sdk.qchat.param.*;
import com.netease.nimlib.sdk.qchat.result.*;

import java.util.List;

/**
 * 圈组消息服务
 */
public interface QChatMessageService {

    void clearMessageCache();

    void clearMsgNotify();

    InvocationFuture<Void> addQuickComment(QChatAddQuickCommentParam param);

    InvocationFuture<QChatAreMentionedMeMessagesResult> areMentionedMeMessages(QChatAreMentionedMeMessagesParam param);

    /**
     * Returns an AbortableFuture so that a download can be stopped.
     */
    AbortableFuture<Void> downloadAttachment(QChatDownloadAttachmentParam param);

    InvocationFuture<QChatDeleteMessageResult> deleteMessage(QChatDeleteMessageParam param);

    InvocationFuture<QChatGetQuickCommentsResult> getQuickComments(QChatGetQuickCommentsParam param);

    InvocationFuture<QChatGetMessageThreadInfosResult> getMessageThreadInfos(QChatGetMessageThreadInfosParam param);

    InvocationFuture<List<QChatMessageCache>> getMessageCache(long start, long end);

    List<QChatMessageCache> getMessageCacheBlock(long start, long end);

    InvocationFuture<QChatGetLastMessageOfChannelsResult> getLastMessageOfChannels(QChatGetLastMessageOfChannelsParam param);

    InvocationFuture<QChatGetMentionedMeMessagesResult> getMentionedMeMessages(QChatGetMentionedMeMessagesParam param);

    InvocationFuture<QChatGetMessageHistoryResult> getMessageHistory(QChatGetMessageHistoryParam param);

    /**
     * Shares its result type with getMessageHistory.
     */
    InvocationFuture<QChatGetMessageHistoryResult> getMessageHistoryByIds(QChatGetMessageHistoryByIdsParam param);

    InvocationFuture<QChatGetReferMessagesResult> getReferMessages(QChatGetReferMessagesParam param);

    InvocationFuture<QChatGetThreadMessagesResult> getThreadMessages(QChatGetThreadMessagesParam param);

    InvocationFuture<Void> markMessageRead(QChatMarkMessageReadParam param);

    InvocationFuture<Void> markSystemNotificationsRead(QChatMarkSystemNotificationsReadParam param);

    InvocationFuture<Void> removeQuickComment(QChatRemoveQuickCommentParam param);

    InvocationFuture<QChatSendMessageResult> replyMessage(QChatReplyMessageParam param);

    InvocationFuture<QChatSendMessageResult> resendMessage(QChatResendMessageParam param);

    /**
     * Resending a notification yields the same result type as sending one.
     */
    InvocationFuture<QChatSendSystemNotificationResult> resendSystemNotification(QChatResendSystemNotificationParam param);

    /**
     * Revoke, delete and update each have their own result type, although the request layer builds
     * all three with one request class.
     */
    InvocationFuture<QChatRevokeMessageResult> revokeMessage(QChatRevokeMessageParam param);

    InvocationFuture<QChatSearchMsgByPageResult> searchMsgByPage(QChatSearchMsgByPageParam param);

    InvocationFuture<QChatSendMessageResult> sendMessage(QChatSendMessageParam param);

    InvocationFuture<QChatSendSystemNotificationResult> sendSystemNotification(QChatSendSystemNotificationParam param);

    /**
     * Typing events are sent through the system-notification request but get their own result
     * type.
     */
    InvocationFuture<QChatSendTypingEventResult> sendTypingEvent(QChatSendTypingEventParam param);

    InvocationFuture<QChatUpdateMessageResult> updateMessage(QChatUpdateMessageParam param);

    InvocationFuture<QChatUpdateSystemNotificationResult> updateSystemNotification(QChatUpdateSystemNotificationParam param);
}
