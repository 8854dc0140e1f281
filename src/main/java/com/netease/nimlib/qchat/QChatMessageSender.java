/*
 * Sends a message by wrapping its packet in a SendMessageRequest and dispatching it with a
 * callback that ends the given task with the server's answer.
 */
package com.netease.nimlib.qchat;

import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.qchat.callback.MessageRequestCallback;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.protocol.request.SendMessageRequest;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.param.QChatSendMessageParam;

/**
 * 发送消息，以服务器给出 id 与时间的消息结束任务
 */
public class QChatMessageSender {

    public static void send(QChatSendMessageParam param, RequestTask task) {
        // Builds a new packet, stamped with the current account and a random UUID, on each call.
        send(QChatMessageImpl.fromParam(param), task);
    }

    public static void send(QChatMessage message, RequestTask task) {
        SendMessageRequest request = new SendMessageRequest(((QChatMessageImpl) message).toProperty());
        QChatRequestDispatcher.getInstance().execute(new MessageRequestCallback(request, task));
    }
}
