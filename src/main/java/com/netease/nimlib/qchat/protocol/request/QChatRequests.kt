/*
 * Pairs each QChat request's packet body with a toResult that turns a successful ApiResponse into
 * the call's result object. The base toResult returns null, so requests without an override
 * produce no result. Bodies either arrive ready-built or are made by QChatRequestFactory. Requests
 * that return messages read the response through the messages and page extensions, which cast it
 * to GetMessagesResponse, so they work only with responses of that type.
 */
package com.netease.nimlib.qchat.protocol.request

import android.util.Pair
import com.netease.nimlib.push.packet.property.PacketProperty
import com.netease.nimlib.qchat.model.QChatMessageQuickCommentDetailImpl
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl
import com.netease.nimlib.qchat.protocol.QChatRequestFactory
import com.netease.nimlib.qchat.protocol.QChatTag
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse
import com.netease.nimlib.sdk.qchat.param.*
import com.netease.nimlib.sdk.qchat.result.*
import com.netease.nimlib.transport.response.ApiResponse

/**
 * 圈组请求：请求包，及由成功应答得到的调用结果（无结果的请求为 null）
 */
open class QChatRequest(val body: PacketProperty) {
    open fun toResult(response: ApiResponse): Any? = null
}

/**
 * Each access converts the packets again through getMessages.
 */
private val ApiResponse.messages get() = (this as GetMessagesResponse).messages

private val ApiResponse.page get() = (this as GetMessagesResponse).page

class SendMessageRequest(message: PacketProperty) : QChatRequest(message) {
    /**
     * Takes only the first returned message, so an empty response makes the index fail.
     */
    override fun toResult(response: ApiResponse) = QChatSendMessageResult(response.messages[0])
}

/** status 1 为撤回，2 为删除，其它为更新后的自定义状态 */
class UpdateMessageRequest(update: PacketProperty, message: PacketProperty, private val status: Int) :
    QChatRequest(message.putAll(update).put(QChatTag.STATUS, status)) {
    /**
     * status picks the result class: 1 gives a revoke result, 2 a delete result, and any other
     * value (for example 10000) an update result. The same first message is wrapped in each case.
     * STATUS is put after the update packet has been merged in.
     */
    override fun toResult(response: ApiResponse) = response.messages[0].let {
        when (status) {
            1 -> QChatRevokeMessageResult(it)
            2 -> QChatDeleteMessageResult(it)
            else -> QChatUpdateMessageResult(it)
        }
    }
}

class GetMessageHistoryRequest(param: PacketProperty) : QChatRequest(param) {
    override fun toResult(response: ApiResponse) = QChatGetMessageHistoryResult(response.messages)
}

class GetMessageHistoryByIdsRequest(param: QChatGetMessageHistoryByIdsParam) : QChatRequest(QChatRequestFactory.create(param)) {
    override fun toResult(response: ApiResponse) = QChatGetMessageHistoryResult(response.messages)
}

/** 应答的第一条为子区根消息 */
class GetThreadMessagesRequest(param: QChatGetThreadMessagesParam) : QChatRequest(QChatRequestFactory.create(param)) {
    /**
     * The first message is the thread root and the rest are its thread messages. For example,
     * three returned messages give the root plus a two-message list. An empty response makes it[0]
     * fail.
     */
    override fun toResult(response: ApiResponse) = response.messages.let { QChatGetThreadMessagesResult(it[0], it.drop(1)) }
}

class GetMessageThreadInfosRequest(param: QChatGetMessageThreadInfosParam) : QChatRequest(QChatRequestFactory.create(param)) {
    /**
     * Builds two maps keyed by each packet's MSG_ID: one holds the thread total narrowed to int,
     * the other the last time. If an id repeats, associate keeps the values from the last packet.
     */
    override fun toResult(response: ApiResponse) = QChatGetMessageThreadInfosResult(
        response.packets.associate { it.getLong(QChatTag.MSG_ID) to it.getLong(QChatTag.THREAD_TOTAL).toInt() },
        response.packets.associate { it.getLong(QChatTag.MSG_ID) to it.getLong(QChatTag.THREAD_LAST_TIME) })
}

/**
 * Add and remove share this class, and it produces no result.
 */
class QuickCommentRequest(comment: PacketProperty) : QChatRequest(comment)

class GetQuickCommentsRequest(param: QChatGetQuickCommentsParam) : QChatRequest(QChatRequestFactory.create(param)) {
    /**
     * Each packet gives one message's comment detail, parsed by fromProperty and keyed by that
     * packet's MSG_ID.
     */
    override fun toResult(response: ApiResponse) = QChatGetQuickCommentsResult(
        response.packets.associate { it.getLong(QChatTag.MSG_ID) to QChatMessageQuickCommentDetailImpl.fromProperty(it) })
}

class GetLastMessageOfChannelsRequest(param: PacketProperty) : QChatRequest(param) {
    /**
     * Keyed by channel id. If two messages share a channel, the later one in the response wins.
     */
    override fun toResult(response: ApiResponse) = QChatGetLastMessageOfChannelsResult(response.messages.associateBy { it.qChatChannelId })
}

class GetMentionedMeMessagesRequest(param: PacketProperty) : QChatRequest(param) {
    /**
     * hasMore is read from the page packet, not from the message packets.
     */
    override fun toResult(response: ApiResponse) =
        QChatGetMentionedMeMessagesResult(response.messages, response.page.getBoolean(QChatTag.HAS_MORE))
}

/** 查询当前账号在服务器中的身份组 */
class AreMentionedMeMessagesRequest(serverIds: List<Long>) : QChatRequest(PacketProperty().put(QChatTag.SERVER_IDS, serverIds))

/**
 * Paging needs both HAS_MORE and the next CURSOR from the page. That cursor is what a following
 * QChatSearchMsgByPageParam carries.
 */
class SearchMsgByPageRequest(param: PacketProperty) : QChatRequest(param) {
    override fun toResult(response: ApiResponse) = QChatSearchMsgByPageResult(
        response.messages, response.page.getBoolean(QChatTag.HAS_MORE), response.page.getString(QChatTag.CURSOR))
}

/**
 * Produces no result, so success alone completes the call.
 */
class MarkMessageReadRequest(param: PacketProperty) : QChatRequest(param)

/** 系统通知，或不持久化的正在输入事件 */
class SendSystemNotificationRequest private constructor(body: PacketProperty, private val typingEvent: Boolean) : QChatRequest(body) {
    /**
     * The notification constructors send the packet as built. Only the typing-event constructor
     * sets typingEvent.
     */
    constructor(param: QChatSendSystemNotificationParam) : this(QChatRequestFactory.create(param), false)
    constructor(notification: QChatSystemNotificationImpl) : this(notification.toProperty(), false)
    /**
     * Sets PERSIST to false on the given packet before it becomes the body.
     */
    constructor(typingEvent: PacketProperty) : this(typingEvent.put(QChatTag.PERSIST, false), true)

    /**
     * The first returned packet becomes the notification, and typingEvent decides which result
     * class wraps it.
     */
    override fun toResult(response: ApiResponse) = QChatSystemNotificationImpl(response.packets[0]).let {
        if (typingEvent) QChatSendTypingEventResult(it) else QChatSendSystemNotificationResult(it)
    }
}

class UpdateSystemNotificationRequest(update: PacketProperty, notification: PacketProperty) : QChatRequest(notification.putAll(update)) {
    /**
     * Wraps the first returned packet. The body is the notification packet with the update packet
     * merged in.
     */
    override fun toResult(response: ApiResponse) = QChatUpdateSystemNotificationResult(QChatSystemNotificationImpl(response.packets[0]))
}

/**
 * Each pair becomes an "id:type" string; for example, (7, 100) gives "7:100", the same colon form
 * the quick-comment entries use.
 */
class MarkSystemNotificationsReadRequest(idTypePairs: List<Pair<Long, Int>>) :
    QChatRequest(PacketProperty().put(QChatTag.NOTIFICATIONS, idTypePairs.map { "${it.first}:${it.second}" }))
