package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

public class QChatSendTypingEventResult {

    private final QChatSystemNotificationImpl typingEvent;

    public QChatSendTypingEventResult(QChatSystemNotificationImpl typingEvent) {
        this.typingEvent = typingEvent;
    }

    public QChatSystemNotificationImpl getTypingEvent() {
        return typingEvent;
    }
}
