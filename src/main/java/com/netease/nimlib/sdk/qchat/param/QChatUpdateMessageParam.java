package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatUpdateMessageParam {

    private final QChatUpdateParam updateParam;

    private final QChatMessage message;

    private final String body;

    private Integer serverStatus;

    public QChatUpdateMessageParam(QChatUpdateParam updateParam, QChatMessage message, String body) {
        this.updateParam = updateParam;
        this.message = message;
        this.body = body;
    }

    public QChatUpdateParam getUpdateParam() {
        return updateParam;
    }

    public QChatMessage getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    public Integer getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(Integer serverStatus) {
        this.serverStatus = serverStatus;
    }
}
