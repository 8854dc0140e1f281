/*
 * Parameter holders for the message service calls, one per call. Required values go in the
 * constructor, and optional ones are mutable properties that stay null or false when unset.
 * QChatRequestFactory reads these classes to build request packets. isValid on the mentioned-me
 * param is the only check defined here.
 */
package com.netease.nimlib.sdk.qchat.param

import android.util.Pair
import com.netease.nimlib.qchat.model.QChatMessageImpl
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl
import com.netease.nimlib.sdk.qchat.enums.QChatMessageReferType
import com.netease.nimlib.sdk.qchat.model.QChatMessage
import com.netease.nimlib.sdk.qchat.model.QChatMessageInternal
import com.netease.nimlib.sdk.qchat.model.QChatMessageRefer

// 圈组消息服务各调用的参数

/** serverStatus 为自定义状态，不小于 10000 */
class QChatSendMessageParam(val serverId: Long, val channelId: Long, val body: String?) {
    /**
     * Null leaves the status unset. The 10000 floor stated in the doc is not checked here.
     */
    var serverStatus: Int? = null
    var isMentionedAll = false
    var mentionedAccidList: List<String>? = null
    var mentionedRoleIdList: List<Long>? = null
    var attachUrl: String? = null
    var thumbUrl: String? = null
}

/** 由发送参数构造的回复，及被回复的消息 */
class QChatReplyMessageParam(sendParam: QChatSendMessageParam, val replyMessage: QChatMessage) {
    /**
     * The reply message is built once, at construction, from the send param.
     */
    val message: QChatMessage = QChatMessageImpl.fromParam(sendParam)
    var isResend = false
}

class QChatResendMessageParam(val message: QChatMessage)

/** 更新操作的附言 */
class QChatUpdateParam(val postscript: String?)

/**
 * body is the new content, sent alongside the message's ids.
 */
class QChatUpdateMessageParam(val updateParam: QChatUpdateParam, val message: QChatMessage, val body: String?) {
    var serverStatus: Int? = null
}

class QChatRevokeMessageParam(val updateParam: QChatUpdateParam, val message: QChatMessage)

class QChatDeleteMessageParam(val updateParam: QChatUpdateParam, val message: QChatMessage)

/** limit 为空时取默认条数 */
class QChatGetMessageHistoryParam(val serverId: Long, val channelId: Long) {
    var limit: Int? = null
}

class QChatGetMessageHistoryByIdsParam(val serverId: Long, val channelId: Long, val messageReferList: List<QChatMessageRefer>)

/**
 * Both the message and referType may be null.
 */
class QChatGetReferMessagesParam(val message: QChatMessageInternal?, val referType: QChatMessageReferType?)

/** 子区根消息 */
class QChatGetThreadMessagesParam(val message: QChatMessage)

/**
 * Only the ids from msgList are sent, placed under the separate serverId and channelId.
 */
class QChatGetMessageThreadInfosParam(val serverId: Long, val channelId: Long, val msgList: List<QChatMessage>)

/**
 * The add and remove params hold the same fields, and only the add flag passed to the factory
 * tells them apart.
 */
class QChatAddQuickCommentParam(val commentMessage: QChatMessage, val type: Int)

class QChatRemoveQuickCommentParam(val commentMessage: QChatMessage, val type: Int)

class QChatGetQuickCommentsParam(val serverId: Long, val channelId: Long, val msgList: List<QChatMessage>)

class QChatGetLastMessageOfChannelsParam(val serverId: Long, val channelIds: List<Long>)

class QChatGetMentionedMeMessagesParam(val serverId: Long, val channelId: Long, val limit: Int) {
    /**
     * All three values must be positive. For example, (1, 10, 10) passes, while a limit of 0 or a
     * server id of 0 fails.
     */
    fun isValid() = serverId > 0 && channelId > 0 && limit > 0
}

/** 消息须属同一服务器 */
class QChatAreMentionedMeMessagesParam(val messages: List<QChatMessage>?)

/** cursor 为上一页结果给出的位置 */
class QChatSearchMsgByPageParam(val keyword: String, val serverId: Long) {
    /**
     * Optional paging values that QChatRequestFactory puts into the search packet.
     */
    var limit: Int? = null
    var cursor: String? = null
}

/**
 * ackTimestamp is sent as the TIME field.
 */
class QChatMarkMessageReadParam(val serverId: Long, val channelId: Long, val ackTimestamp: Long)

/** status 不小于 10000；持久化的通知须有接收者 */
class QChatSendSystemNotificationParam(val serverId: Long, val toAccids: List<String>?, val body: String?) {
    /**
     * status is optional, and persistence is off unless set.
     */
    var status: Int? = null
    var isPersistEnable = false
}

/**
 * Resending reuses the stored notification packet as it is.
 */
class QChatResendSystemNotificationParam(val systemNotification: QChatSystemNotificationImpl)

/**
 * The type here goes out with the update, whereas a newly sent notification always gets
 * TYPE_CUSTOM.
 */
class QChatUpdateSystemNotificationParam(val updateParam: QChatUpdateParam, val msgIdServer: Long, val type: Int, val body: String?)

/** 通知 id 与类型 */
class QChatMarkSystemNotificationsReadParam(val idTypePairs: List<Pair<Long, Int>>)

/**
 * Carries only the channel location, which is all a typing event sends.
 */
class QChatSendTypingEventParam(val serverId: Long, val channelId: Long)

/** isThumb 为真时下载缩略图 */
class QChatDownloadAttachmentParam(val message: QChatMessage, val isThumb: Boolean)
