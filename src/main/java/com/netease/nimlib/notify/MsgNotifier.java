/*
 * Cancels the notification with the given type's id; the context comes from SdkCore, so
 * NIMClient.init must have run.
 */
package com.netease.nimlib.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.netease.nimlib.SdkCore;

/**
 * SDK 在通知栏的提醒
 */
public class MsgNotifier {

    public static void clearNotify(NotifyType type) {
        NotificationManager manager = (NotificationManager) SdkCore.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(type.getNotifyId());
    }
}
