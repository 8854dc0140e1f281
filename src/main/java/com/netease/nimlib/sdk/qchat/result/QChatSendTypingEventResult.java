package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

/**
 * 发送正在输入事件的结果
 */
public class QChatSendTypingEventResult {

    private final QChatSystemNotificationImpl typingEvent;

    public QChatSendTypingEventResult(QChatSystemNotificationImpl typingEvent) {
        this.typingEvent = typingEvent;
    }

    public QChatSystemNotificationImpl getTypingEvent() {
        return typingEvent;
    }
}
