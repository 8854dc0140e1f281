/*
 * Wraps a system notification's packet and reads each field straight from it. setResend writes
 * into that same packet, so a later toProperty returns the packet with the resend flag set.
 * TYPE_CUSTOM is the type the request factory puts on every notification it builds.
 */
package com.netease.nimlib.qchat.model;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;

/**
 * 圈组系统通知，以其协议包保存
 */
public class QChatSystemNotificationImpl {

    /**
     * 客户端发送的自定义通知
     */
    public static final int TYPE_CUSTOM = 100;

    private final PacketProperty property;

    public QChatSystemNotificationImpl(PacketProperty property) {
        this.property = property;
    }

    public PacketProperty toProperty() {
        return property;
    }

    public long getMsgIdServer() {
        return property.getLong(QChatTag.MSG_ID);
    }

    public int getType() {
        // The type is stored as a long and narrowed to int here, which drops any high bits.
        return (int) property.getLong(QChatTag.TYPE);
    }

    public String getBody() {
        return property.getString(QChatTag.BODY);
    }

    public void setResend(boolean resend) {
        property.put(QChatTag.RESEND, resend);
    }
}
