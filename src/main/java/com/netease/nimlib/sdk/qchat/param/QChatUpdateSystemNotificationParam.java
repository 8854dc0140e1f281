package com.netease.nimlib.sdk.qchat.param;

public class QChatUpdateSystemNotificationParam {

    private final QChatUpdateParam updateParam;

    private final long msgIdServer;

    private final int type;

    private final String body;

    public QChatUpdateSystemNotificationParam(QChatUpdateParam updateParam, long msgIdServer, int type, String body) {
        this.updateParam = updateParam;
        this.msgIdServer = msgIdServer;
        this.type = type;
        this.body = body;
    }

    public QChatUpdateParam getUpdateParam() {
        return updateParam;
    }

    public long getMsgIdServer() {
        return msgIdServer;
    }

    public int getType() {
        return type;
    }

    public String getBody() {
        return body;
    }
}
