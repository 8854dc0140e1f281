/*
 * Applies a server response to local state, then ends the task if one was given. Each packet
 * triggers at most one update, tried in order. A 403 marks its server forbidden, a messages
 * response caches the packet, a quick-comments packet updates its cached message, and role ids are
 * stored for their server. A successful response sends the task with the request's result; any
 * other sends the response code.
 */
package com.netease.nimlib.qchat.callback;

import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.QChatServerManager;
import com.netease.nimlib.qchat.cache.QChatMessageCacheManager;
import com.netease.nimlib.qchat.model.ServerRoles;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.qchat.protocol.request.QChatRequest;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 请求的应答：更新本地的消息缓存、身份组与禁言服务器，有任务时以请求的结果应答它
 */
public class MessageRequestCallback {

    private final QChatRequest request;

    private final RequestTask task;

    public MessageRequestCallback(QChatRequest request) {
        this(request, null);
    }

    public MessageRequestCallback(QChatRequest request, RequestTask task) {
        this.request = request;
        this.task = task;
    }

    public QChatRequest getRequest() {
        return request;
    }

    public void onResult(ApiResponse response) {
        for (PacketProperty packet : response.getPackets()) {
            // The code belongs to the whole response, so on 403 no packet is cached or applied in
            // any other way.
            if (response.getCode() == 403) {
                QChatServerManager.getInstance().setForbidden(packet.getLong(QChatTag.SERVER_ID));
            } else if (response instanceof GetMessagesResponse) {
                QChatMessageCacheManager.getInstance().put(packet);
            } else if (packet.getString(QChatTag.QUICK_COMMENTS) != null) {
                QChatMessageCacheManager.getInstance().setQuickCommentPacket(packet);
            } else if (packet.getString(QChatTag.ROLE_IDS) != null) {
                // E.g. ROLE_IDS "3,5" stores roles [3, 5].
                QChatServerManager.getInstance().setServerRoles(packet.getLong(QChatTag.SERVER_ID),
                        new ServerRoles(packet.getLongList(QChatTag.ROLE_IDS)));
            }
        }
        if (task == null) {
            return;
        }
        if (response.isSuccess()) {
            // Leaves the code untouched, 200 on a fresh task, so onSuccess fires.
            task.withResult(request.toResult(response)).send();
        } else {
            task.withCode(response.getCode()).send();
        }
    }
}
