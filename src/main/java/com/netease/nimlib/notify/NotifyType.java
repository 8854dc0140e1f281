/*
 * Each type carries the notification id that MsgNotifier cancels.
 */
package com.netease.nimlib.notify;

/**
 * SDK 通知栏提醒的类型，及其通知 id
 */
public enum NotifyType {
    MESSAGE(0x1000);

    private final int notifyId;

    NotifyType(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
