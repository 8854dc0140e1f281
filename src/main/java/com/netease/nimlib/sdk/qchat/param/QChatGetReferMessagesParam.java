package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.enums.QChatMessageReferType;
import com.netease.nimlib.sdk.qchat.model.QChatMessageInternal;

public class QChatGetReferMessagesParam {

    private final QChatMessageInternal message;

    private final QChatMessageReferType referType;

    public QChatGetReferMessagesParam(QChatMessageInternal message, QChatMessageReferType referType) {
        this.message = message;
        this.referType = referType;
    }

    public QChatMessageInternal getMessage() {
        return message;
    }

    public QChatMessageReferType getReferType() {
        return referType;
    }
}
