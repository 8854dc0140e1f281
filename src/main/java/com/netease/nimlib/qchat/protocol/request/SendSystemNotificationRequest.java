package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;
import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.param.QChatSendSystemNotificationParam;
import com.netease.nimlib.sdk.qchat.result.QChatSendSystemNotificationResult;
import com.netease.nimlib.sdk.qchat.result.QChatSendTypingEventResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 发送系统通知，或不持久化的正在输入事件
 */
public class SendSystemNotificationRequest extends QChatRequest {

    private final boolean typingEvent;

    public SendSystemNotificationRequest(QChatSendSystemNotificationParam param) {
        this(QChatRequestFactory.create(param), false);
    }

    public SendSystemNotificationRequest(QChatSystemNotificationImpl notification) {
        this(notification.toProperty(), false);
    }

    public SendSystemNotificationRequest(PacketProperty typingEvent) {
        this(typingEvent.put(QChatTag.PERSIST, false), true);
    }

    private SendSystemNotificationRequest(PacketProperty body, boolean typingEvent) {
        super(body);
        this.typingEvent = typingEvent;
    }

    @Override
    public Object toResult(ApiResponse response) {
        QChatSystemNotificationImpl notification = new QChatSystemNotificationImpl(response.getPackets().get(0));
        return typingEvent ? new QChatSendTypingEventResult(notification) : new QChatSendSystemNotificationResult(notification);
    }
}
