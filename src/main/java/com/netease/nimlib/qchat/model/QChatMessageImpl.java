/*
 * Exposes a chat message whose every field lives in one PacketProperty and is decoded on each
 * read, so a later put is seen at once. fromProperty copies its input. fromParam builds an
 * outgoing packet stamped with the current account and a fresh UUID. toProperty returns the live
 * packet itself, which the sender and downloader read.
 */
package com.netease.nimlib.qchat.model;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.QChatAccountManager;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.*;
import com.netease.nimlib.sdk.qchat.param.QChatSendMessageParam;
import com.netease.nimlib.util.StringUtil;

import java.util.List;
import java.util.UUID;

/**
 * 圈组消息，以其协议包保存
 */
public class QChatMessageImpl implements QChatMessageInternal {

    private final PacketProperty property;

    private QChatMessageImpl(PacketProperty property) {
        this.property = property;
    }

    public static QChatMessageImpl fromProperty(PacketProperty property) {
        // Copied so later changes to the source packet do not reach this message.
        return new QChatMessageImpl(new PacketProperty(property));
    }

    /**
     * 由发送参数构造待发送的消息
     */
    public static QChatMessageImpl fromParam(QChatSendMessageParam param) {
        // Null parameters leave their tag absent, since put removes on null; without an attach
        // URL, the downloader later answers 414.
        return new QChatMessageImpl(new PacketProperty()
                .put(QChatTag.SERVER_ID, param.getServerId())
                .put(QChatTag.CHANNEL_ID, param.getChannelId())
                .put(QChatTag.BODY, param.getBody())
                .put(QChatTag.STATUS, param.getServerStatus())
                .put(QChatTag.MENTIONED_ALL, param.isMentionedAll())
                .put(QChatTag.MENTIONED_ACCIDS, param.getMentionedAccidList())
                .put(QChatTag.MENTIONED_ROLE_IDS, param.getMentionedRoleIdList())
                .put(QChatTag.ATTACH_URL, param.getAttachUrl())
                .put(QChatTag.THUMB_URL, param.getThumbUrl())
                .put(QChatTag.FROM_ACCOUNT, QChatAccountManager.getInstance().getCurrentAccount())
                .put(QChatTag.UUID, UUID.randomUUID().toString()));
    }

    /**
     * The live packet, not a copy: changes made through it change this message.
     */
    public PacketProperty toProperty() {
        return property;
    }

    @Override
    public long getQChatServerId() {
        return property.getLong(QChatTag.SERVER_ID);
    }

    @Override
    public long getQChatChannelId() {
        return property.getLong(QChatTag.CHANNEL_ID);
    }

    @Override
    public long getMsgIdServer() {
        // A missing MSG_ID reads as 0 on a message the server has not yet answered.
        return property.getLong(QChatTag.MSG_ID);
    }

    @Override
    public long getTime() {
        return property.getLong(QChatTag.TIME);
    }

    @Override
    public String getBody() {
        return property.getString(QChatTag.BODY);
    }

    @Override
    public int getServerStatus() {
        // Narrowed from long to int, keeping the low 32 bits.
        return (int) property.getLong(QChatTag.STATUS);
    }

    @Override
    public String getFromAccount() {
        return property.getString(QChatTag.FROM_ACCOUNT);
    }

    @Override
    public String getUuid() {
        return property.getString(QChatTag.UUID);
    }

    @Override
    public boolean isMentionedAll() {
        return property.getBoolean(QChatTag.MENTIONED_ALL);
    }

    @Override
    public List<String> getMentionedAccidList() {
        return property.getList(QChatTag.MENTIONED_ACCIDS);
    }

    @Override
    public List<Long> getMentionedRoleIdList() {
        // A non-numeric item throws NumberFormatException.
        return property.getLongList(QChatTag.MENTIONED_ROLE_IDS);
    }

    @Override
    public boolean isRootThread() {
        return StringUtil.isEmpty(property.getString(QChatTag.THREAD));
    }

    @Override
    public QChatMessageRefer getReplyRefer() {
        return refer(QChatTag.REPLY);
    }

    @Override
    public QChatMessageRefer getThreadRefer() {
        return refer(QChatTag.THREAD);
    }

    private QChatMessageRefer refer(int tag) {
        // Null when the tag is absent or empty; otherwise the id is parsed as a long.
        return StringUtil.isEmpty(property.getString(tag)) ? null : new QChatMessageRefer(property.getLong(tag));
    }

    public void setResend(boolean resend) {
        // Stored as "1" or "0".
        property.put(QChatTag.RESEND, resend);
    }

    /**
     * 回复 ref：回复引用为 ref，子区引用为 ref 的子区根消息，ref 没有时为 ref 自己
     */
    public void setMessageThread(QChatMessage ref) {
        // ref must implement QChatMessageInternal, or the cast fails.
        QChatMessageRefer root = ((QChatMessageInternal) ref).getThreadRefer();
        property.put(QChatTag.REPLY, ref.getMsgIdServer());
        // E.g. replying to message 7 whose thread root is 3 stores REPLY 7 and THREAD 3; replying
        // to root 3 stores 3 for both.
        property.put(QChatTag.THREAD, root != null ? root.getMsgIdServer() : ref.getMsgIdServer());
    }
}
