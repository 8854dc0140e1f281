/*
 * Holds the packet properties for one chat message together with its linked reply, thread and
 * quick-comment packets, and converts them into message objects when asked. The reply and thread
 * keys are not stored separately: they are read from the main packet's REPLY and THREAD fields.
 * Because of this, the reply and thread update methods accept a packet only when its MSG_ID
 * matches the key the current main packet points to. The main packet is the root of all key
 * lookups, so replacing it changes which reply and thread packets will later match.
 */
package com.netease.nimlib.qchat.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.model.QChatMessageQuickCommentDetailImpl;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.model.QChatMessageCache;
import com.netease.nimlib.sdk.qchat.model.QChatMessageQuickCommentDetail;
import com.netease.nimlib.util.StringUtil;

import java.util.Objects;

/**
 * 描述：缓存圈组消息
 **/
public class QChatMessageCacheImpl implements QChatMessageCache {

    // 消息对应Packet
    private PacketProperty messagePacket;
    // 子区对应Packet
    private PacketProperty threadPacket;
    // 回复对应packet
    private PacketProperty replyPacket;
    // 快捷评论
    private PacketProperty quickCommentPacket;

    /**
     * The three secondary packets may be null. They are kept exactly as given and are not checked
     * against the main packet's REPLY or THREAD keys here.
     */
    public QChatMessageCacheImpl(@NonNull PacketProperty messagePacket, @Nullable PacketProperty threadPacket, @Nullable PacketProperty replyPacket, PacketProperty quickCommentPacket) {
        this.messagePacket = messagePacket;
        this.threadPacket = threadPacket;
        this.replyPacket = replyPacket;
        this.quickCommentPacket = quickCommentPacket;
    }

    /**
     * 消息唯一key
     */
    public @Nullable String messageKey() {
        return messagePacket.getString(QChatTag.MSG_ID);
    }

    /**
     * 子区消息唯一key
     */
    public @Nullable String threadKey() {
        // Like replyKey, this reads the main packet's field rather than the cached thread packet.
        // The key is therefore available even when threadPacket is still null.
        return messagePacket.getString(QChatTag.THREAD);
    }

    /**
     * 回复消息唯一key
     */
    public @Nullable String replyKey() {
        return messagePacket.getString(QChatTag.REPLY);
    }

    /**
     * 更新快捷评论结构
     */
    public void setQuickCommentPacket(@Nullable PacketProperty packet) {
        quickCommentPacket = packet;
    }

    /**
     * key查找Packet
     *
     * @param key 唯一key
     * @return 缓存对应Packet
     */
    public @Nullable PacketProperty findPacketByKey(String key) {
        // 主消息
        if (Objects.equals(key, messageKey())) {
            // Matches are tried in the order main, reply, thread, and the first match wins. A null
            // key matches the main packet whenever its MSG_ID is also absent, because
            // Objects.equals treats two nulls as equal.
            return messagePacket;
        } else if (Objects.equals(key, replyKey())) {
            // 回复消息
            return replyPacket;
        } else if (Objects.equals(key, threadKey())) {
            // 子区消息
            return threadPacket;
        }
        // A key that matches none of the three IDs returns null. This is the same result as a
        // matched reply or thread key whose packet has not been cached yet.
        return null;
    }

    /**
     * 更新回复消息
     * 匹配失败时不会更新，返回false
     *
     * @param packet 回复消息Packet
     * @return 更新是否成功
     */
    public boolean updateReplyPacket(PacketProperty packet) {
        if (packet == null) {
            return false;
        }

        // 缓存中的回复消息key为空则失败
        String replyKey = replyKey();
        if (StringUtil.isEmpty(replyKey)) {
            return false;
        }

        // 待更新的消息不是之前关联的回复消息则失败
        if (!Objects.equals(packet.getString(QChatTag.MSG_ID), replyKey)) {
            return false;
        }

        // For example, if the main packet's REPLY is "r1", a packet with MSG_ID "r1" is stored
        // here and returns true. A packet with MSG_ID "r2" returns false and leaves replyPacket
        // unchanged.
        replyPacket = packet;

        return true;
    }

    /**
     * 更新子区消息
     * 匹配失败时不会更新，返回false
     *
     * @param packet 子区消息Packet
     * @return 更新是否成功
     */
    public boolean updateThreadPacket(PacketProperty packet) {
        if (packet == null) {
            return false;
        }

        // 缓存中的子区消息key为空则失败
        String threadKey = threadKey();
        if (StringUtil.isEmpty(threadKey)) {
            return false;
        }

        // 待更新的消息不是之前关联的子区消息则失败
        if (!Objects.equals(packet.getString(QChatTag.MSG_ID), threadKey)) {
            return false;
        }

        // Any previously cached thread packet is replaced outright; the old and new packets are
        // not merged.
        threadPacket = packet;

        return true;
    }

    /**
     * 是否关联了回复消息key但未缓存回复消息
     */
    public boolean isReplyEmpty() {
        // This is true only when a reply key exists but no packet has been cached for it. Callers
        // can use it to tell that the reply still needs to be fetched.
        return getReplyMessage() == null && StringUtil.isNotEmpty(replyKey());
    }

    /**
     * 更新主消息
     *
     * @param packet 主消息Packet
     * @return 更新是否成功
     */
    public boolean setMessagePacket(PacketProperty packet) {
        if (packet == null) {
            return false;
        }
        // The existing reply and thread packets are kept as they are. However, the keys they must
        // match now come from the new packet's REPLY and THREAD fields.
        messagePacket = packet;
        return true;
    }

    /**
     * 是否关联了子区消息key但未缓存子区消息
     */
    public boolean isThreadEmpty() {
        return getThreadMessage() == null && StringUtil.isNotEmpty(threadKey());
    }

    /**
     * 主消息
     *
     * @return 主消息
     */
    @Override
    public QChatMessage getMessage() {
        // Each call converts the stored packet again through fromProperty, rather than returning a
        // stored message object.
        return messagePacket == null ? null : QChatMessageImpl.fromProperty(messagePacket);
    }

    /**
     * 获取快捷评论详情
     */
    @Override
    public QChatMessageQuickCommentDetail getMessageQuickCommentDetail() {
        return quickCommentPacket == null ? null : QChatMessageQuickCommentDetailImpl.fromProperty(quickCommentPacket);
    }

    /**
     * 被缓存回复消息
     */
    @Override
    public QChatMessage getReplyMessage() {
        return replyPacket == null ? null : QChatMessageImpl.fromProperty(replyPacket);
    }

    /**
     * 被缓存子区消息
     */
    @Override
    public QChatMessage getThreadMessage() {
        return threadPacket == null ? null : QChatMessageImpl.fromProperty(threadPacket);
    }

    /**
     * 获取主消息缓存结构
     *
     * @return 消息缓存结构
     */
    @Nullable
    public PacketProperty getMessagePacket() {
        return messagePacket;
    }

    /**
     * 获取子区消息缓存结构
     *
     * @return 子区消息缓存结构
     */
    @Nullable
    public PacketProperty getThreadPacket() {
        return threadPacket;
    }

    /**
     * 获取回复消息缓存结构
     *
     * @return 回复消息缓存结构
     */
    @Nullable
    public PacketProperty getReplyPacket() {
        return replyPacket;
    }

    /**
     * 获取快捷评论缓存结构
     *
     * @return 快捷评论缓存结构
     */
    @Nullable
    public PacketProperty getQuickCommentPacket() {
        return quickCommentPacket;
    }
}
