package com.netease.nimlib.sdk.qchat.result;

import java.util.Map;

public class QChatAreMentionedMeMessagesResult {

    private final Map<String, Boolean> result;

    public QChatAreMentionedMeMessagesResult(Map<String, Boolean> result) {
        this.result = result;
    }

    public Map<String, Boolean> getResult() {
        return result;
    }
}
