package com.netease.nimlib.sdk.qchat.result;

import java.util.Map;

/**
 * 各消息（uuid）是否 @ 了当前账号
 */
public class QChatAreMentionedMeMessagesResult {

    private final Map<String, Boolean> result;

    public QChatAreMentionedMeMessagesResult(Map<String, Boolean> result) {
        this.result = result;
    }

    public Map<String, Boolean> getResult() {
        return result;
    }
}
