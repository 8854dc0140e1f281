package com.netease.nimlib.sdk.qchat.param;

import android.util.Pair;

import java.util.List;

/**
 * 标记系统通知已读的参数：通知 id 与类型
 */
public class QChatMarkSystemNotificationsReadParam {

    private final List<Pair<Long, Integer>> idTypePairs;

    public QChatMarkSystemNotificationsReadParam(List<Pair<Long, Integer>> idTypePairs) {
        this.idTypePairs = idTypePairs;
    }

    public List<Pair<Long, Integer>> getIdTypePairs() {
        return idTypePairs;
    }
}
