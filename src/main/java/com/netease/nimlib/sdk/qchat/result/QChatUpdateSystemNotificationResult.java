package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;

/**
 * 更新系统通知的结果
 */
public class QChatUpdateSystemNotificationResult {

    private final QChatSystemNotificationImpl systemNotification;

    public QChatUpdateSystemNotificationResult(QChatSystemNotificationImpl systemNotification) {
        this.systemNotification = systemNotification;
    }

    public QChatSystemNotificationImpl getSystemNotification() {
        return systemNotification;
    }
}
