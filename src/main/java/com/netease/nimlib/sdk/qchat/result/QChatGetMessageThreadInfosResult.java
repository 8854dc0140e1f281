package com.netease.nimlib.sdk.qchat.result;

import java.util.Map;

public class QChatGetMessageThreadInfosResult {

    private final Map<Long, Integer> totals;

    private final Map<Long, Long> lastMsgTimes;

    public QChatGetMessageThreadInfosResult(Map<Long, Integer> totals, Map<Long, Long> lastMsgTimes) {
        this.totals = totals;
        this.lastMsgTimes = lastMsgTimes;
    }

    public Map<Long, Integer> getTotals() {
        return totals;
    }

    public Map<Long, Long> getLastMsgTimes() {
        return lastMsgTimes;
    }
}
