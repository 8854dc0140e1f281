package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

public class QChatResendSystemNotificationParam {

    private final QChatSystemNotificationImpl systemNotification;

    public QChatResendSystemNotificationParam(QChatSystemNotificationImpl systemNotification) {
        this.systemNotification = systemNotification;
    }

    public QChatSystemNotificationImpl getSystemNotification() {
        return systemNotification;
    }
}
