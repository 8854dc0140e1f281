package com.netease.nimlib.sdk.qchat;

import androidx.annotation.NonNull;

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

    InvocationFuture<Void> addQuickComment(@NonNull QChatAddQuickCommentParam param);

    InvocationFuture<QChatAreMentionedMeMessagesResult> areMentionedMeMessages(@NonNull QChatAreMentionedMeMessagesParam param);

    AbortableFuture<Void> downloadAttachment(QChatDownloadAttachmentParam param);

    InvocationFuture<QChatDeleteMessageResult> deleteMessage(@NonNull QChatDeleteMessageParam param);

    InvocationFuture<QChatGetQuickCommentsResult> getQuickComments(@NonNull QChatGetQuickCommentsParam param);

    InvocationFuture<QChatGetMessageThreadInfosResult> getMessageThreadInfos(@NonNull QChatGetMessageThreadInfosParam param);

    InvocationFuture<List<QChatMessageCache>> getMessageCache(long start, long end);

    List<QChatMessageCache> getMessageCacheBlock(long start, long end);

    InvocationFuture<QChatGetLastMessageOfChannelsResult> getLastMessageOfChannels(@NonNull QChatGetLastMessageOfChannelsParam param);

    InvocationFuture<QChatGetMentionedMeMessagesResult> getMentionedMeMessages(@NonNull QChatGetMentionedMeMessagesParam param);

    InvocationFuture<QChatGetMessageHistoryResult> getMessageHistory(@NonNull QChatGetMessageHistoryParam param);

    InvocationFuture<QChatGetMessageHistoryResult> getMessageHistoryByIds(@NonNull QChatGetMessageHistoryByIdsParam param);

    InvocationFuture<QChatGetReferMessagesResult> getReferMessages(@NonNull QChatGetReferMessagesParam param);

    InvocationFuture<QChatGetThreadMessagesResult> getThreadMessages(@NonNull QChatGetThreadMessagesParam param);

    InvocationFuture<Void> markMessageRead(@NonNull QChatMarkMessageReadParam param);

    InvocationFuture<Void> markSystemNotificationsRead(@NonNull QChatMarkSystemNotificationsReadParam param);

    InvocationFuture<Void> removeQuickComment(@NonNull QChatRemoveQuickCommentParam param);

    InvocationFuture<QChatSendMessageResult> replyMessage(@NonNull QChatReplyMessageParam param);

    InvocationFuture<QChatSendMessageResult> resendMessage(@NonNull QChatResendMessageParam param);

    InvocationFuture<QChatSendSystemNotificationResult> resendSystemNotification(@NonNull QChatResendSystemNotificationParam param);

    InvocationFuture<QChatRevokeMessageResult> revokeMessage(@NonNull QChatRevokeMessageParam param);

    InvocationFuture<QChatSearchMsgByPageResult> searchMsgByPage(@NonNull QChatSearchMsgByPageParam param);

    InvocationFuture<QChatSendMessageResult> sendMessage(@NonNull QChatSendMessageParam param);

    InvocationFuture<QChatSendSystemNotificationResult> sendSystemNotification(@NonNull QChatSendSystemNotificationParam param);

    InvocationFuture<QChatSendTypingEventResult> sendTypingEvent(QChatSendTypingEventParam param);

    InvocationFuture<QChatUpdateMessageResult> updateMessage(@NonNull QChatUpdateMessageParam param);

    InvocationFuture<QChatUpdateSystemNotificationResult> updateSystemNotification(@NonNull QChatUpdateSystemNotificationParam param);
}
