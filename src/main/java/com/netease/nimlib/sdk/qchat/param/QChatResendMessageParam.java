package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

/**
 * 重发消息的参数
 */
public class QChatResendMessageParam {

    private final QChatMessage message;

    public QChatResendMessageParam(QChatMessage message) {
        this.message = message;
    }

    public QChatMessage getMessage() {
        return message;
    }
}
