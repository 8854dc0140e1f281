/*
 * Implements the channel message service: most calls check their parameters, convert them into
 * protocol requests through QChatRequestFactory and pass them to submit. Problems found locally
 * fail a fresh task with a numeric code such as 414, and nothing is sent to the server. Two
 * per-channel rate limiters, held for the life of the service object, throttle read marks and
 * typing events. areMentionedMeMessages and getReferMessages run their own request through
 * QChatRequestDispatcher. Their callbacks build the result from the response, and in the mention
 * case also from locally known server roles. Cache reads go straight to QChatMessageCacheManager,
 * either through a task or as a blocking call.
 */
package com.netease.nimlib.qchat.service;

import androidx.annotation.NonNull;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.AbortableRequestFuture;
import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.net.http.download.DownloadRequest;
import com.netease.nimlib.net.http.download.HttpDownloadManager;
import com.netease.nimlib.notify.MsgNotifier;
import com.netease.nimlib.notify.NotifyType;
import com.netease.nimlib.qchat.QChatAccountManager;
import com.netease.nimlib.qchat.QChatMessageSender;
import com.netease.nimlib.qchat.QChatRequestDispatcher;
import com.netease.nimlib.qchat.QChatServerManager;
import com.netease.nimlib.qchat.QChatAttachmentDownloader;
import com.netease.nimlib.qchat.RateLimiter;
import com.netease.nimlib.qchat.cache.QChatMessageCacheManager;
import com.netease.nimlib.qchat.callback.MessageRequestCallback;
import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.request.GetLastMessageOfChannelsRequest;
import com.netease.nimlib.qchat.protocol.request.GetMentionedMeMessagesRequest;
import com.netease.nimlib.qchat.protocol.request.GetMessageHistoryByIdsRequest;
import com.netease.nimlib.qchat.protocol.request.GetMessageHistoryRequest;
import com.netease.nimlib.qchat.protocol.request.GetMessageThreadInfosRequest;
import com.netease.nimlib.qchat.protocol.request.AreMentionedMeMessagesRequest;
import com.netease.nimlib.qchat.protocol.request.GetQuickCommentsRequest;
import com.netease.nimlib.qchat.protocol.request.GetThreadMessagesRequest;
import com.netease.nimlib.qchat.protocol.request.MarkMessageReadRequest;
import com.netease.nimlib.qchat.protocol.request.MarkSystemNotificationsReadRequest;
import com.netease.nimlib.qchat.protocol.request.QuickCommentRequest;
import com.netease.nimlib.qchat.protocol.request.SearchMsgByPageRequest;
import com.netease.nimlib.qchat.protocol.request.SendSystemNotificationRequest;
import com.netease.nimlib.qchat.protocol.request.UpdateMessageRequest;
import com.netease.nimlib.qchat.protocol.request.UpdateSystemNotificationRequest;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;
import com.netease.nimlib.qchat.model.ServerRoles;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.qchat.QChatMessageService;
import com.netease.nimlib.sdk.qchat.enums.QChatMessageReferType;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.model.QChatMessageCache;
import com.netease.nimlib.sdk.qchat.model.QChatMessageInternal;
import com.netease.nimlib.sdk.qchat.model.QChatMessageRefer;
import com.netease.nimlib.sdk.qchat.param.QChatAddQuickCommentParam;
import com.netease.nimlib.sdk.qchat.param.QChatAreMentionedMeMessagesParam;
import com.netease.nimlib.sdk.qchat.param.QChatDeleteMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatDownloadAttachmentParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetLastMessageOfChannelsParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetMentionedMeMessagesParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetMessageHistoryByIdsParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetMessageHistoryParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetMessageThreadInfosParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetQuickCommentsParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetReferMessagesParam;
import com.netease.nimlib.sdk.qchat.param.QChatGetThreadMessagesParam;
import com.netease.nimlib.sdk.qchat.param.QChatMarkMessageReadParam;
import com.netease.nimlib.sdk.qchat.param.QChatMarkSystemNotificationsReadParam;
import com.netease.nimlib.sdk.qchat.param.QChatRemoveQuickCommentParam;
import com.netease.nimlib.sdk.qchat.param.QChatReplyMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatResendMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatResendSystemNotificationParam;
import com.netease.nimlib.sdk.qchat.param.QChatRevokeMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatSearchMsgByPageParam;
import com.netease.nimlib.sdk.qchat.param.QChatSendMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatSendSystemNotificationParam;
import com.netease.nimlib.sdk.qchat.param.QChatSendTypingEventParam;
import com.netease.nimlib.sdk.qchat.param.QChatUpdateMessageParam;
import com.netease.nimlib.sdk.qchat.param.QChatUpdateSystemNotificationParam;
import com.netease.nimlib.sdk.qchat.result.QChatAreMentionedMeMessagesResult;
import com.netease.nimlib.sdk.qchat.result.QChatDeleteMessageResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetLastMessageOfChannelsResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetMentionedMeMessagesResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetMessageHistoryResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetMessageThreadInfosResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetQuickCommentsResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetReferMessagesResult;
import com.netease.nimlib.sdk.qchat.result.QChatGetThreadMessagesResult;
import com.netease.nimlib.sdk.qchat.result.QChatRevokeMessageResult;
import com.netease.nimlib.sdk.qchat.result.QChatSearchMsgByPageResult;
import com.netease.nimlib.sdk.qchat.result.QChatSendMessageResult;
import com.netease.nimlib.sdk.qchat.result.QChatSendSystemNotificationResult;
import com.netease.nimlib.sdk.qchat.result.QChatSendTypingEventResult;
import com.netease.nimlib.sdk.qchat.result.QChatUpdateMessageResult;
import com.netease.nimlib.sdk.qchat.result.QChatUpdateSystemNotificationResult;
import com.netease.nimlib.transport.download.FileDownloadManager;
import com.netease.nimlib.transport.response.ApiResponse;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道消息服务
 */
public class QChatMessageServiceImpl extends BaseQChatService implements QChatMessageService {

    /**
     * Per-channel throttle for markMessageRead, with 200 in the interval position. It is one
     * instance per service object, so every mark-read call on this service shares its history.
     */
    private final RateLimiter markReadLimiter = new RateLimiter(200L, 0);

    /**
     * Per-channel throttle for sendTypingEvent. It is set once in the constructor because its
     * interval depends on the SDK config.
     */
    private final RateLimiter typingEventLimiter;

    public QChatMessageServiceImpl() {
        // Clamps the configured typing interval to at least 3000: a config of 1000 becomes 3000,
        // and a config of 5000 stays 5000. The value is read once, when the service is
        // constructed.
        long interval = SdkCore.getConfig().qChatTypingEventMinInterval < 3000L ? 3000L : SdkCore.getConfig().qChatTypingEventMinInterval;
        typingEventLimiter = new RateLimiter(interval, 0);
    }

    @Override
    public void clearMessageCache() {
        // Empties the same cache that getMessageCache and getMessageCacheBlock read from.
        QChatMessageCacheManager.getInstance().clear();
    }

    @Override
    public void clearMsgNotify() {
        // Clears only MESSAGE-type notifications, the same type markMessageRead clears after a
        // send that passes its throttle.
        MsgNotifier.clearNotify(NotifyType.MESSAGE);
    }

    @Override
    public InvocationFuture<Void> addQuickComment(@NonNull QChatAddQuickCommentParam param) {
        // Adding and removing share QuickCommentRequest. The boolean given to the factory is true
        // here and false in removeQuickComment, and it is the only thing that tells the two apart.
        submit(new QuickCommentRequest(QChatRequestFactory.create(param, true)));
        return null;
    }

    /**
     * Decides for each message whether the current account is mentioned. It answers from local
     * data where it can, and asks the server only for messages that mention roles while this
     * server's roles are not known locally. Results are keyed by uuid, so two messages with the
     * same uuid leave a single entry, and the later one wins.
     */
    @Override
    public InvocationFuture<QChatAreMentionedMeMessagesResult> areMentionedMeMessages(@NonNull QChatAreMentionedMeMessagesParam param) {
        List<? extends QChatMessage> messages = param.getMessages();
        // An empty or null list fails at once with 414, and nothing else is checked.
        if (CollectionUtils.isEmpty(messages)) {
            fail(newTask(), 414);
            return null;
        }
        // The first message fixes the server for the whole batch. A forbidden server fails with
        // 403 before the other messages are looked at.
        long serverId = messages.get(0).getQChatServerId();
        if (QChatServerManager.getInstance().isForbidden(serverId)) {
            fail(newTask(), 403);
            return null;
        }
        // Starts at 1 because message 0 already set serverId. Any message from another server
        // fails the whole call with 414, so a list mixing servers 5 and 6 gets no partial answer.
        for (int i = 1; i < messages.size(); i++) {
            QChatMessage message = messages.get(i);
            if (message.getQChatServerId() != serverId) {
                fail(newTask(), 414);
                return null;
            }
        }
        // 有无@我的消息结果
        final Map<String, Boolean> results = new HashMap<>();
        // 需要请求服务器身份组的消息
        final List<QChatMessageInternal> unresolved = new ArrayList<>();
        for (QChatMessage message : messages) {
            // Every message must be a QChatMessageInternal, or this cast throws.
            QChatMessageInternal qChatMessage = (QChatMessageInternal) message;
            String currentAccount = QChatAccountManager.getInstance().getCurrentAccount();
            // The checks run in a fixed order, and the first one that matches decides. A message
            // sent by the current account is false even if it mentions everyone or lists that
            // account.
            if (currentAccount.equals(qChatMessage.getFromAccount())) {
                results.put(qChatMessage.getUuid(), false);
                continue;
            }
            // A mention of everyone is true without looking at the account or role lists.
            if (qChatMessage.isMentionedAll()) {
                results.put(qChatMessage.getUuid(), true);
                continue;
            }
            List<String> mentionedAccidList = qChatMessage.getMentionedAccidList();
            if (mentionedAccidList != null && mentionedAccidList.contains(currentAccount)) {
                results.put(qChatMessage.getUuid(), true);
                continue;
            }
            // Role mentions need the current account's roles on this server. If they are cached,
            // any listed role id found among them makes the result true: mentioned roles [3, 8]
            // against held roles [8] give true. Null ids are skipped.
            List<Long> mentionedRoleIdList = qChatMessage.getMentionedRoleIdList();
            if (mentionedRoleIdList != null && mentionedRoleIdList.size() > 0) {
                ServerRoles serverRoles = QChatServerManager.getInstance().getServerRoles(serverId);
                if (serverRoles != null) {
                    boolean atMe = false;
                    for (Long id : qChatMessage.getMentionedRoleIdList()) {
                        if (id != null && serverRoles.getRoleIds().contains(id)) {
                            atMe = true;
                            break;
                        }
                    }
                    results.put(qChatMessage.getUuid(), atMe);
                } else {
                    // The roles are not cached yet, so this message is deferred and decided after
                    // the server request below.
                    unresolved.add(qChatMessage);
                }
            } else {
                // With no mention of everyone, no account mention and no role ids, the message
                // counts as not mentioned.
                results.put(qChatMessage.getUuid(), false);
            }
        }

        // One task carries the final answer, whether it is settled here or inside the callback, so
        // every entry put into results so far reaches the caller.
        final RequestTask task = newTask();

        // Only one server id is sent, because the checks above forced every message onto serverId.
        if (unresolved.size() > 0) {
            List<Long> ids = new ArrayList<>(1);
            ids.add(serverId);
            AreMentionedMeMessagesRequest request = new AreMentionedMeMessagesRequest(ids);
            MessageRequestCallback callback = new MessageRequestCallback(request) {

                @Override
                public void onResult(ApiResponse response) {
                    // The base callback handles the response first. The roles are then read again
                    // from QChatServerManager, not from the response.
                    super.onResult(response);
                    if (response.isSuccess()) {
                        ServerRoles serverRoles = QChatServerManager.getInstance().getServerRoles(serverId);
                        for (QChatMessageInternal qChatMessage : unresolved) {
                            // If the roles are still unknown after a successful reply, each
                            // deferred message counts as not mentioned instead of failing the
                            // call.
                            if (serverRoles != null) {
                                boolean atMe = false;
                                for (Long id : qChatMessage.getMentionedRoleIdList()) {
                                    if (id != null && serverRoles.getRoleIds().contains(id)) {
                                        atMe = true;
                                        break;
                                    }
                                }
                                results.put(qChatMessage.getUuid(), atMe);
                            } else {
                                results.put(qChatMessage.getUuid(), false);
                            }
                        }
                        QChatAreMentionedMeMessagesResult result = new QChatAreMentionedMeMessagesResult(results);
                        // Succeeds with 200 and a map that holds both the locally decided and the
                        // deferred messages.
                        QChatMessageServiceImpl.this.succeed(task, 200, result);
                    } else {
                        // A failed response fails the whole task with the server code, and the
                        // answers already decided locally are dropped.
                        QChatMessageServiceImpl.this.fail(task, response.getCode());
                    }
                }
            };
            QChatRequestDispatcher.getInstance().execute(callback);
        } else {
            // Nothing was deferred, so the result is complete and is sent with no network call.
            QChatAreMentionedMeMessagesResult result = new QChatAreMentionedMeMessagesResult(results);
            succeed(task, 200, result);
        }
        return null;
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(QChatDownloadAttachmentParam param) {
        // Builds the download from the message and the thumbnail flag. A null request means
        // nothing is started and no future is returned.
        DownloadRequest request = QChatAttachmentDownloader.buildDownloadRequest(param.getMessage(), param.isThumb(), newTask());
        if (request == null) {
            return null;
        }
        return new AbortableRequestFuture<DownloadRequest>(request) {
            @Override
            public boolean abort() {
                // Cancels through whichever manager is in use: the file download manager while it
                // reports running, otherwise the HTTP one. Either way abort reports false.
                if (FileDownloadManager.getInstance().isRunning()) {
                    FileDownloadManager.getInstance().cancel(request);
                } else {
                    HttpDownloadManager.getInstance().cancel(request);
                }
                return false;
            }
        };
    }

    @Override
    public InvocationFuture<QChatDeleteMessageResult> deleteMessage(@NonNull QChatDeleteMessageParam param) {
        // Delete and revoke reuse UpdateMessageRequest. Its third argument is 2 here and 1 in
        // revokeMessage. In updateMessage it is the caller's status, kept at 10000 or above, or 0
        // when absent.
        submit(new UpdateMessageRequest(QChatRequestFactory.create(param.getUpdateParam()), QChatRequestFactory.create(param), 2));
        return null;
    }

    @Override
    public InvocationFuture<QChatGetQuickCommentsResult> getQuickComments(@NonNull QChatGetQuickCommentsParam param) {
        // The param goes to the request as it is, without the factory conversion most other calls
        // use.
        submit(new GetQuickCommentsRequest(param));
        return null;
    }

    @Override
    public InvocationFuture<QChatGetMessageThreadInfosResult> getMessageThreadInfos(@NonNull QChatGetMessageThreadInfosParam param) {
        submit(new GetMessageThreadInfosRequest(param));
        return null;
    }

    @Override
    public InvocationFuture<List<QChatMessageCache>> getMessageCache(long start, long end) {
        RequestTask task = newTask();
        // Reads the cache synchronously and sends the list through a task, so this and
        // getMessageCacheBlock yield the same list for the same start and end.
        task.withResult(QChatMessageCacheManager.getInstance().getCachedMessages(start, end))
                .send();
        return null;
    }

    @Override
    public List<QChatMessageCache> getMessageCacheBlock(long start, long end) {
        // Blocking twin of getMessageCache, taking the same range arguments.
        return QChatMessageCacheManager.getInstance().getCachedMessages(start, end);
    }

    @Override
    public InvocationFuture<QChatGetLastMessageOfChannelsResult> getLastMessageOfChannels(@NonNull QChatGetLastMessageOfChannelsParam param) {
        submit(new GetLastMessageOfChannelsRequest(QChatRequestFactory.create(param)));
        return null;
    }

    @Override
    public InvocationFuture<QChatGetMentionedMeMessagesResult> getMentionedMeMessages(@NonNull QChatGetMentionedMeMessagesParam param) {
        // The null check runs despite @NonNull, since that annotation is not enforced at runtime.
        // A null param, or one whose isValid is false, fails with 414 and sends nothing.
        if (param == null || !param.isValid()) {
            fail(newTask(), 414);
            return null;
        }
        GetMentionedMeMessagesRequest request = new GetMentionedMeMessagesRequest(QChatRequestFactory.create(param));
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<QChatGetMessageHistoryResult> getMessageHistory(@NonNull QChatGetMessageHistoryParam param) {
        if (param == null) {
            fail(newTask(), 414);
            return null;
        }
        // A null limit passes and only negative values fail: limit 0 is sent to the server, while
        // limit -1 fails with 414.
        if (param.getLimit() != null && param.getLimit() < 0) {
            fail(newTask(), 414);
            return null;
        }
        GetMessageHistoryRequest request = new GetMessageHistoryRequest(QChatRequestFactory.create(param));
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<QChatGetMessageHistoryResult> getMessageHistoryByIds(@NonNull QChatGetMessageHistoryByIdsParam param) {
        // The ids are used as given. getReferMessages builds one of these params itself to fetch
        // refer targets.
        GetMessageHistoryByIdsRequest request = new GetMessageHistoryByIdsRequest(param);
        submit(request);
        return null;
    }

    /**
     * Fetches the messages this message refers to, by reply, by thread or both. It makes one
     * by-ids history request and then picks the targets out of the response by server message id.
     */
    @Override
    public InvocationFuture<QChatGetReferMessagesResult> getReferMessages(@NonNull QChatGetReferMessagesParam param) {
        final QChatMessageInternal message = param.getMessage();
        final QChatMessageReferType referType = param.getReferType();
        // Fails with 414 for a missing message or refer type, and for a message that is itself a
        // thread root.
        if (message == null || message.isRootThread() || referType == null) {
            fail(newTask(), 414);
            return null;
        }
        QChatMessageRefer replyRefer = message.getReplyRefer();
        QChatMessageRefer threadRefer = message.getThreadRefer();
        // The id list holds only the refers the type asks for and the message has; with ALL both
        // are requested in one call.
        List<QChatMessageRefer> refers = new ArrayList<>();
        if (referType == QChatMessageReferType.REPLAY) {
            if (replyRefer != null) {
                refers.add(replyRefer);
            }
        } else if (referType == QChatMessageReferType.THREAD) {
            refers.add(threadRefer);
        } else if (referType == QChatMessageReferType.ALL) {
            if (replyRefer != null) {
                refers.add(replyRefer);
            }
            refers.add(threadRefer);
        }
        // The lookup is limited to the referring message's own server and channel.
        QChatGetMessageHistoryByIdsParam byIdsParam = new QChatGetMessageHistoryByIdsParam(message.getQChatServerId(), message.getQChatChannelId(),
                refers);
        GetMessageHistoryByIdsRequest request = new GetMessageHistoryByIdsRequest(byIdsParam);
        final RequestTask task = newTask();
        MessageRequestCallback callback = new MessageRequestCallback(request) {
            @Override
            public void onResult(ApiResponse response) {
                // Unlike the callback in areMentionedMeMessages, this one does not call the base
                // onResult. A failed response fails the task with its own code.
                if (!response.isSuccess()) {
                    QChatMessageServiceImpl.this.fail(task, response.getCode());
                    return;
                }
                QChatMessage reply = null;
                QChatMessage thread = null;
                List<QChatMessage> messages = ((GetMessagesResponse) response).getMessages();
                // For a single refer type the loop stops at the first message whose server id
                // matches. For ALL it scans every message, so both slots can be filled. A target
                // missing from the response leaves its slot null.
                for (QChatMessage m : messages) {
                    if (referType == QChatMessageReferType.REPLAY) {
                        if (m.getMsgIdServer() == replyRefer.getMsgIdServer()) {
                            reply = m;
                            break;
                        }
                    } else if (referType == QChatMessageReferType.THREAD) {
                        if (m.getMsgIdServer() == threadRefer.getMsgIdServer()) {
                            thread = m;
                            break;
                        }
                    } else {
                        if (replyRefer != null && m.getMsgIdServer() == replyRefer.getMsgIdServer()) {
                            reply = m;
                        }
                        if (m.getMsgIdServer() == threadRefer.getMsgIdServer()) {
                            thread = m;
                        }
                    }
                }
                QChatGetReferMessagesResult result = new QChatGetReferMessagesResult(reply, thread);
                // Succeeds with the response's own code rather than a fixed 200.
                QChatMessageServiceImpl.this.succeed(task, response.getCode(), result);
            }
        };
        QChatRequestDispatcher.getInstance().execute(callback);
        return null;
    }

    @Override
    public InvocationFuture<QChatGetThreadMessagesResult> getThreadMessages(@NonNull QChatGetThreadMessagesParam param) {
        GetThreadMessagesRequest request = new GetThreadMessagesRequest(param);
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> markMessageRead(@NonNull QChatMarkMessageReadParam param) {
        MarkMessageReadRequest request = new MarkMessageReadRequest(QChatRequestFactory.create(param));
        // The limiter is keyed by channel id, so marking read is throttled per channel.
        long channelId = param.getChannelId();
        // If allowed, the send time is recorded for this channel, the read mark is submitted and
        // message notifications are cleared. If not, the task completes with 416 at once and
        // nothing is sent. For example, a second mark for channel 7 inside the interval is
        // rejected, while channel 8 is unaffected.
        if (markReadLimiter.isAllowed(channelId)) {
            markReadLimiter.markSent(channelId);
            submit(request);
            MsgNotifier.clearNotify(NotifyType.MESSAGE);
        } else {
            RequestTask task = newTask();
            task.withCode(416).send();
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> markSystemNotificationsRead(@NonNull QChatMarkSystemNotificationsReadParam param) {
        // Only the id and type pairs from the param are passed on.
        MarkSystemNotificationsReadRequest request = new MarkSystemNotificationsReadRequest(param.getIdTypePairs());
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<Void> removeQuickComment(@NonNull QChatRemoveQuickCommentParam param) {
        // Same request type as addQuickComment, with false given to the factory.
        submit(new QuickCommentRequest(QChatRequestFactory.create(param, false)));
        return null;
    }

    @Override
    public InvocationFuture<QChatSendMessageResult> replyMessage(@NonNull QChatReplyMessageParam param) {
        QChatMessage message = param.getMessage();
        QChatMessage refMessage = param.getReplyMessage();
        // Both messages must be QChatMessageImpl. A null fails instanceof too, so a missing
        // message or reply target fails with 414.
        if (!(message instanceof QChatMessageImpl) || !(refMessage instanceof QChatMessageImpl)) {
            fail(newTask(), 414);
            return null;
        }
        // A reply must stay in the replied-to message's server and channel, and a mismatch in
        // either fails with 414.
        if (message.getQChatServerId() != refMessage.getQChatServerId() || message.getQChatChannelId() != refMessage.getQChatChannelId()) {
            fail(newTask(), 414);
            return null;
        }
        QChatMessageImpl messageImpl = (QChatMessageImpl) message;
        // The resend flag comes from the param, and the replied-to message is attached through
        // setMessageThread before sending, so the sender sees both.
        messageImpl.setResend(param.isResend());
        messageImpl.setMessageThread(refMessage);
        QChatMessageSender.send(message, newTask());
        return null;
    }

    @Override
    public InvocationFuture<QChatSendMessageResult> resendMessage(@NonNull QChatResendMessageParam param) {
        if (!(param.getMessage() instanceof QChatMessageImpl)) {
            fail(newTask(), 414);
            return null;
        }
        QChatMessageImpl messageImpl = (QChatMessageImpl) param.getMessage();
        // Forces the resend flag on, whatever its earlier value, before the same object is sent
        // again.
        messageImpl.setResend(true);
        QChatMessageSender.send(messageImpl, newTask());
        return null;
    }

    @Override
    public InvocationFuture<QChatSendSystemNotificationResult> resendSystemNotification(@NonNull QChatResendSystemNotificationParam param) {
        // The notification must be a QChatSystemNotificationImpl or the cast throws. It is flagged
        // as a resend and goes out as a new system-notification request.
        QChatSystemNotificationImpl notification = (QChatSystemNotificationImpl) param.getSystemNotification();
        notification.setResend(true);
        SendSystemNotificationRequest request = new SendSystemNotificationRequest(notification);
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<QChatRevokeMessageResult> revokeMessage(@NonNull QChatRevokeMessageParam param) {
        submit(new UpdateMessageRequest(QChatRequestFactory.create(param.getUpdateParam()), QChatRequestFactory.create(param), 1));
        return null;
    }

    @Override
    public InvocationFuture<QChatSearchMsgByPageResult> searchMsgByPage(@NonNull QChatSearchMsgByPageParam param) {
        // Same checks as getMessageHistory: a null param or a negative limit fails with 414.
        if (param == null) {
            fail(newTask(), 414);
            return null;
        }
        if (param.getLimit() != null && param.getLimit() < 0) {
            fail(newTask(), 414);
            return null;
        }
        SearchMsgByPageRequest request = new SearchMsgByPageRequest(QChatRequestFactory.create(param));
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<QChatSendMessageResult> sendMessage(@NonNull QChatSendMessageParam param) {
        Integer status = param.getServerStatus();
        // A server status, when given, must be at least 10000: 9999 fails with 414, and 10000 is
        // sent.
        if (status != null && status < 10000) {
            fail(newTask(), 414);
            return null;
        }
        QChatMessageSender.send(param, newTask());
        return null;
    }

    @Override
    public InvocationFuture<QChatSendSystemNotificationResult> sendSystemNotification(@NonNull QChatSendSystemNotificationParam param) {
        Integer status = param.getStatus();
        if (status != null && status < 10000) {
            fail(newTask(), 414);
            return null;
        }
        // With no recipients the notification may go out only if it is not persisted. Asking to
        // persist it with an empty or null list fails with 414.
        if (param.getToAccids() == null || param.getToAccids().isEmpty()) {
            if (param.isPersistEnable()) {
                fail(newTask(), 414);
                return null;
            }
        }
        SendSystemNotificationRequest request = new SendSystemNotificationRequest(param);
        submit(request);
        return null;
    }

    /**
     * Typing events use the per-channel throttle set up in the constructor and travel as system
     * notifications. A call inside the interval completes with 416 and sends nothing.
     */
    @Override
    public InvocationFuture<QChatSendTypingEventResult> sendTypingEvent(QChatSendTypingEventParam param) {
        long channelId = param.getChannelId();
        if (typingEventLimiter.isAllowed(channelId)) {
            typingEventLimiter.markSent(channelId);
            SendSystemNotificationRequest request = new SendSystemNotificationRequest(QChatRequestFactory.create(param));
            submit(request);
        } else {
            RequestTask task = newTask();
            task.withCode(416).send();
        }
        return null;
    }

    @Override
    public InvocationFuture<QChatUpdateMessageResult> updateMessage(@NonNull QChatUpdateMessageParam param) {
        // The status rules match sendMessage. The accepted status, or 0 when absent, becomes the
        // request's third argument.
        Integer status = param.getServerStatus();
        if (status != null && status < 10000) {
            fail(newTask(), 414);
            return null;
        }
        UpdateMessageRequest request = new UpdateMessageRequest(QChatRequestFactory.create(param.getUpdateParam())
                , QChatRequestFactory.create(param), status == null ? 0 : status.intValue());
        submit(request);
        return null;
    }

    @Override
    public InvocationFuture<QChatUpdateSystemNotificationResult> updateSystemNotification(@NonNull QChatUpdateSystemNotificationParam param) {
        // The factory converts both the inner update param and the outer param, as on the message
        // update path.
        UpdateSystemNotificationRequest request = new UpdateSystemNotificationRequest(QChatRequestFactory.create(param.getUpdateParam()),
                QChatRequestFactory.create(param));
        submit(request);
        return null;
    }
}
