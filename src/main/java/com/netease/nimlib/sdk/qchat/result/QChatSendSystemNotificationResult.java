package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

public class QChatSendSystemNotificationResult {

    private final QChatSystemNotificationImpl sentCustomNotification;

    public QChatSendSystemNotificationResult(QChatSystemNotificationImpl sentCustomNotification) {
        this.sentCustomNotification = sentCustomNotification;
    }

    public QChatSystemNotificationImpl getSentCustomNotification() {
        return sentCustomNotification;
    }
}
