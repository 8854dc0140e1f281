package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

public class QChatUpdateSystemNotificationResult {

    private final QChatSystemNotificationImpl systemNotification;

    public QChatUpdateSystemNotificationResult(QChatSystemNotificationImpl systemNotification) {
        this.systemNotification = systemNotification;
    }

    public QChatSystemNotificationImpl getSystemNotification() {
        return systemNotification;
    }
}
