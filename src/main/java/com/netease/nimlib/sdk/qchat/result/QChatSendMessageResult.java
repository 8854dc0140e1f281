package com.netease.nimlib.sdk.qchat.result;

import com.netease.nimlib.sdk.qchat.model.QChatMessage;

/**
 * 发送消息的结果：服务器给出 id 与时间的消息
 */
public class QChatSendMessageResult {

    private final QChatMessage sentMessage;

    public QChatSendMessageResult(QChatMessage sentMessage) {
        this.sentMessage = sentMessage;
    }

    public QChatMessage getSentMessage() {
        return sentMessage;
    }
}
