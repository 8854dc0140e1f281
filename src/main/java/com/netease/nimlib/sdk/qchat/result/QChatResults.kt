/*
 * Result holders handed to the service callbacks, each built by QChatRequests from a successful
 * response. List results keep the response's order. Map results are keyed as their comments state,
 * and the later packet wins when a key repeats.
 */
package com.netease.nimlib.sdk.qchat.result

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl
import com.netease.nimlib.sdk.qchat.model.QChatMessage
import com.netease.nimlib.sdk.qchat.model.QChatMessageQuickCommentDetail

// 圈组消息服务各调用的结果

/** 服务器给出 id 与时间的消息 */
class QChatSendMessageResult(val sentMessage: QChatMessage)

class QChatUpdateMessageResult(val message: QChatMessage)

class QChatRevokeMessageResult(val message: QChatMessage)

class QChatDeleteMessageResult(val message: QChatMessage)

class QChatGetMessageHistoryResult(val messages: List<QChatMessage>)

/** 回复的消息与子区根消息 */
class QChatGetReferMessagesResult(val replyMessage: QChatMessage?, val threadMessage: QChatMessage?)

/**
 * thread is the first returned message, and messages holds the rest.
 */
class QChatGetThreadMessagesResult(val thread: QChatMessage, val messages: List<QChatMessage>)

/** 按消息的服务器 id：子区消息数，最后一条消息的时间 */
class QChatGetMessageThreadInfosResult(val totals: Map<Long, Int>, val lastMsgTimes: Map<Long, Long>)

/** 按消息的服务器 id */
class QChatGetQuickCommentsResult(val details: Map<Long, QChatMessageQuickCommentDetail>)

/** 按频道 id */
class QChatGetLastMessageOfChannelsResult(val channelMessages: Map<Long, QChatMessage>)

/** 新的在前 */
class QChatGetMentionedMeMessagesResult(val messages: List<QChatMessage>, val hasMore: Boolean)

/** 按消息的 uuid */
class QChatAreMentionedMeMessagesResult(val result: Map<String, Boolean>)

/** cursor 用于取下一页 */
class QChatSearchMsgByPageResult(val messages: List<QChatMessage>, val hasMore: Boolean, val cursor: String?)

class QChatSendSystemNotificationResult(val sentCustomNotification: QChatSystemNotificationImpl)

/**
 * A typing-event result wraps a notification in the same way a sent-notification result does.
 */
class QChatSendTypingEventResult(val typingEvent: QChatSystemNotificationImpl)

class QChatUpdateSystemNotificationResult(val systemNotification: QChatSystemNotificationImpl)
