/*
 * Keeps one entry per message id string, in insertion order, guarded by the instance lock. put
 * stores or replaces an entry's packet, then offers that packet to every entry as a possible reply
 * or thread target and lets the new entry fill its own empty links from the others. Quick-comment
 * packets only update entries that already exist.
 */
package com.netease.nimlib.qchat.cache;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.QChatMessageCache;

import java.util.*;

/**
 * 本端发送与收到的圈组消息的缓存，每个消息 key 一项
 */
public class QChatMessageCacheManager {

    private static final QChatMessageCacheManager instance = new QChatMessageCacheManager();

    private final Map<String, QChatMessageCacheImpl> caches = new LinkedHashMap<>();

    public static QChatMessageCacheManager getInstance() {
        return instance;
    }

    /**
     * 缓存消息：替换其项的消息，并作为回复与子区消息提供给每一项
     */
    public synchronized void put(PacketProperty packet) {
        String key = packet.getString(QChatTag.MSG_ID);
        QChatMessageCacheImpl entry = caches.get(key);
        if (entry == null) {
            entry = new QChatMessageCacheImpl(packet, null, null, null);
            caches.put(key, entry);
        } else {
            entry.setMessagePacket(packet);
        }
        // The loop covers the new entry too, so every put costs a pass over the whole cache.
        for (QChatMessageCacheImpl cache : caches.values()) {
            cache.updateReplyPacket(packet);
            cache.updateThreadPacket(packet);
            // Checked on each pass, so lookups continue only while the entry still reports that
            // link as empty.
            if (entry.isReplyEmpty()) {
                entry.updateReplyPacket(cache.findPacketByKey(entry.replyKey()));
            }
            if (entry.isThreadEmpty()) {
                entry.updateThreadPacket(cache.findPacketByKey(entry.threadKey()));
            }
        }
    }

    public synchronized void setQuickCommentPacket(PacketProperty packet) {
        QChatMessageCacheImpl entry = caches.get(packet.getString(QChatTag.MSG_ID));
        if (entry != null) {
            entry.setQuickCommentPacket(packet);
        }
    }

    /**
     * 消息时间在 [start, end] 中的项，早的在前
     */
    public synchronized List<QChatMessageCache> getCachedMessages(long start, long end) {
        List<QChatMessageCacheImpl> result = new ArrayList<>();
        for (QChatMessageCacheImpl cache : caches.values()) {
            long time = cache.getMessagePacket().getLong(QChatTag.TIME);
            // Inclusive at both ends; a packet without TIME reads as 0.
            if (time >= start && time <= end) {
                result.add(cache);
            }
        }
        // The sort is stable, so entries with equal times keep insertion order.
        result.sort(Comparator.comparingLong(cache -> cache.getMessagePacket().getLong(QChatTag.TIME)));
        return new ArrayList<>(result);
    }

    public synchronized void clear() {
        caches.clear();
    }
}
