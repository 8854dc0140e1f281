package com.netease.nimlib.sdk.qchat.param;

import java.util.List;

public class QChatSendSystemNotificationParam {

    private final long serverId;

    private final List<String> toAccids;

    private final String body;

    private Integer status;

    private boolean persistEnable;

    public QChatSendSystemNotificationParam(long serverId, List<String> toAccids, String body) {
        this.serverId = serverId;
        this.toAccids = toAccids;
        this.body = body;
    }

    public long getServerId() {
        return serverId;
    }

    public List<String> getToAccids() {
        return toAccids;
    }

    public String getBody() {
        return body;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isPersistEnable() {
        return persistEnable;
    }

    public void setPersistEnable(boolean persistEnable) {
        this.persistEnable = persistEnable;
    }
}
