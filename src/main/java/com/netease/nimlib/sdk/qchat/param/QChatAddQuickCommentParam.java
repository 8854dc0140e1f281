package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatAddQuickCommentParam {

    private final QChatMessage commentMessage;

    private final int type;

    public QChatAddQuickCommentParam(QChatMessage commentMessage, int type) {
        this.commentMessage = commentMessage;
        this.type = type;
    }

    public QChatMessage getCommentMessage() {
        return commentMessage;
    }

    public int getType() {
        return type;
    }
}
