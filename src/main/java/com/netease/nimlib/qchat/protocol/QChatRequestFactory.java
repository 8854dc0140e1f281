/*
 * Builds request packets from service-call parameters, with one create overload per parameter
 * type, each chaining puts onto a new PacketProperty. The private helpers build on each other:
 * channel writes the server and channel ids, message adds a message's server id to that, messages
 * adds a list of message ids, and quickComment adds the comment type and the add flag on top of
 * message. Only the message-id lists and the notification UUID are computed. Every other field is
 * passed from the parameter without checks.
 */
package com.netease.nimlib.qchat.protocol;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.model.QChatMessageRefer;
import com.netease.nimlib.sdk.qchat.param.*;

import java.util.*;

/**
 * 由调用参数构造请求包
 */
public class QChatRequestFactory {

    /**
     * Add and remove build the same packet. Whether the request adds or removes is set only by the
     * add flag the caller passes, not by the parameter type.
     */
    public static PacketProperty create(QChatAddQuickCommentParam param, boolean add) {
        return quickComment(param.getCommentMessage(), param.getType(), add);
    }

    public static PacketProperty create(QChatRemoveQuickCommentParam param, boolean add) {
        return quickComment(param.getCommentMessage(), param.getType(), add);
    }

    /**
     * Carries only the postscript and no ids. The update requests in QChatRequests merge a packet
     * like this into the target's packet.
     */
    public static PacketProperty create(QChatUpdateParam param) {
        return new PacketProperty().put(QChatTag.POSTSCRIPT, param.getPostscript());
    }

    public static PacketProperty create(QChatDeleteMessageParam param) {
        return message(param.getMessage());
    }

    public static PacketProperty create(QChatRevokeMessageParam param) {
        return message(param.getMessage());
    }

    /**
     * Addresses the message by its server, channel and message ids, then adds the new body.
     */
    public static PacketProperty create(QChatUpdateMessageParam param) {
        return message(param.getMessage()).put(QChatTag.BODY, param.getBody());
    }

    public static PacketProperty create(QChatGetLastMessageOfChannelsParam param) {
        return new PacketProperty().put(QChatTag.SERVER_ID, param.getServerId()).put(QChatTag.CHANNEL_IDS, param.getChannelIds());
    }

    public static PacketProperty create(QChatGetMentionedMeMessagesParam param) {
        return channel(param.getServerId(), param.getChannelId()).put(QChatTag.LIMIT, param.getLimit());
    }

    public static PacketProperty create(QChatGetMessageHistoryParam param) {
        // Has the same shape as the mentioned-me packet: the channel ids plus a limit, which is
        // null here when the caller left it unset.
        return channel(param.getServerId(), param.getChannelId()).put(QChatTag.LIMIT, param.getLimit());
    }

    /**
     * Only the refers' server ids are sent, in list order. For example, refers 5 and 9 give
     * MSG_IDS [5, 9], and an empty refer list sends an empty list.
     */
    public static PacketProperty create(QChatGetMessageHistoryByIdsParam param) {
        List<Long> ids = new ArrayList<>();
        for (QChatMessageRefer refer : param.getMessageReferList()) {
            ids.add(refer.getMsgIdServer());
        }
        return channel(param.getServerId(), param.getChannelId()).put(QChatTag.MSG_IDS, ids);
    }

    public static PacketProperty create(QChatGetMessageThreadInfosParam param) {
        return messages(param.getServerId(), param.getChannelId(), param.getMsgList());
    }

    public static PacketProperty create(QChatGetQuickCommentsParam param) {
        return messages(param.getServerId(), param.getChannelId(), param.getMsgList());
    }

    /**
     * The thread root is addressed like any single message.
     */
    public static PacketProperty create(QChatGetThreadMessagesParam param) {
        return message(param.getMessage());
    }

    public static PacketProperty create(QChatMarkMessageReadParam param) {
        // The ack timestamp is sent under the general TIME tag.
        return channel(param.getServerId(), param.getChannelId()).put(QChatTag.TIME, param.getAckTimestamp());
    }

    public static PacketProperty create(QChatSearchMsgByPageParam param) {
        return new PacketProperty().put(QChatTag.SERVER_ID, param.getServerId()).put(QChatTag.KEYWORD, param.getKeyword())
                .put(QChatTag.LIMIT, param.getLimit()).put(QChatTag.CURSOR, param.getCursor());
    }

    /**
     * The type is always TYPE_CUSTOM, and each call draws a new random UUID. Building twice from
     * the same param therefore gives two packets with different UUIDs.
     */
    public static PacketProperty create(QChatSendSystemNotificationParam param) {
        return new PacketProperty().put(QChatTag.SERVER_ID, param.getServerId()).put(QChatTag.TO_ACCIDS, param.getToAccids())
                .put(QChatTag.BODY, param.getBody()).put(QChatTag.STATUS, param.getStatus())
                .put(QChatTag.PERSIST, param.isPersistEnable()).put(QChatTag.TYPE, QChatSystemNotificationImpl.TYPE_CUSTOM)
                .put(QChatTag.UUID, UUID.randomUUID().toString());
    }

    /**
     * A typing event carries only the channel location. SendSystemNotificationRequest later sets
     * PERSIST to false on it.
     */
    public static PacketProperty create(QChatSendTypingEventParam param) {
        return channel(param.getServerId(), param.getChannelId());
    }

    /**
     * Unlike sending, the type here comes from the param, and the packet carries no server id.
     */
    public static PacketProperty create(QChatUpdateSystemNotificationParam param) {
        return new PacketProperty().put(QChatTag.MSG_ID, param.getMsgIdServer()).put(QChatTag.TYPE, param.getType())
                .put(QChatTag.BODY, param.getBody());
    }

    private static PacketProperty channel(long serverId, long channelId) {
        return new PacketProperty().put(QChatTag.SERVER_ID, serverId).put(QChatTag.CHANNEL_ID, channelId);
    }

    /**
     * Uses the message's own server and channel ids, not ids taken from any param.
     */
    private static PacketProperty message(QChatMessage message) {
        return channel(message.getQChatServerId(), message.getQChatChannelId()).put(QChatTag.MSG_ID, message.getMsgIdServer());
    }

    /**
     * Keeps list order and duplicates. The messages' own server and channel ids are ignored in
     * favour of the serverId and channelId arguments.
     */
    private static PacketProperty messages(long serverId, long channelId, List<QChatMessage> messages) {
        List<Long> ids = new ArrayList<>();
        for (QChatMessage message : messages) {
            ids.add(message.getMsgIdServer());
        }
        return channel(serverId, channelId).put(QChatTag.MSG_IDS, ids);
    }

    private static PacketProperty quickComment(QChatMessage message, int type, boolean add) {
        return message(message).put(QChatTag.QUICK_COMMENT_TYPE, type).put(QChatTag.QUICK_COMMENT_ADD, add);
    }
}
