package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessageQuickCommentDetail;

import java.util.Map;

public class QChatGetQuickCommentsResult {

    private final Map<Long, QChatMessageQuickCommentDetail> details;

    public QChatGetQuickCommentsResult(Map<Long, QChatMessageQuickCommentDetail> details) {
        this.details = details;
    }

    public Map<Long, QChatMessageQuickCommentDetail> getDetails() {
        return details;
    }
}
