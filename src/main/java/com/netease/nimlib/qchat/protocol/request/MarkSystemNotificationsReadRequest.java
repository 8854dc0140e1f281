package com.netease.nimlib.qchat.protocol.request;

import android.util.Pair;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记系统通知已读
 */
public class MarkSystemNotificationsReadRequest extends QChatRequest {

    public MarkSystemNotificationsReadRequest(List<Pair<Long, Integer>> idTypePairs) {
        super(new PacketProperty().put(QChatTag.NOTIFICATIONS, join(idTypePairs)));
    }

    private static List<String> join(List<Pair<Long, Integer>> idTypePairs) {
        List<String> notifications = new ArrayList<>();
        for (Pair<Long, Integer> pair : idTypePairs) {
            notifications.add(pair.first + ":" + pair.second);
        }
        return notifications;
    }
}
