package com.netease.nimlib.sdk.qchat.param;

import android.util.Pair;

import java.util.List;

public class QChatMarkSystemNotificationsReadParam {

    private final List<Pair<Long, Integer>> idTypePairs;

    public QChatMarkSystemNotificationsReadParam(List<Pair<Long, Integer>> idTypePairs) {
        this.idTypePairs = idTypePairs;
    }

    public List<Pair<Long, Integer>> getIdTypePairs() {
        return idTypePairs;
    }
}
