package com.netease.nimlib.sdk.qchat.param;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

public class QChatRemoveQuickCommentParam {

    private final QChatMessage commentMessage;

    private final int type;

    public QChatRemoveQuickCommentParam(QChatMessage commentMessage, int type) {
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
