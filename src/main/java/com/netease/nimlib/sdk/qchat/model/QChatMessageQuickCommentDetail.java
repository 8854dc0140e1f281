package com.netease.nimlib.sdk.qchat.model;

import java.util.List;
import java.util.Map;

/**
 * 一条消息的快捷评论
 */
public interface QChatMessageQuickCommentDetail {

    /**
     * 评论类型到评论过的账号
     */
    Map<Integer, List<String>> getDetails();
}
