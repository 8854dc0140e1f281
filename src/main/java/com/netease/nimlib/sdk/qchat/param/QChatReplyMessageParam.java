package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatReplyMessageParam {

    private final QChatMessage message;

    private final QChatMessage replyMessage;

    private boolean resend;

    public QChatReplyMessageParam(QChatSendMessageParam sendParam, QChatMessage replyMessage) {
        this.message = QChatMessageImpl.fromParam(sendParam);
        this.replyMessage = replyMessage;
    }

    public QChatMessage getMessage() {
        return message;
    }

    public QChatMessage getReplyMessage() {
        return replyMessage;
    }

    public boolean isResend() {
        return resend;
    }

    public void setResend(boolean resend) {
        this.resend = resend;
    }
}
