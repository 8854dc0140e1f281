/*
 * A response for calls that return messages. It fixes the code at 200, so isSuccess holds, and
 * carries a separate page packet for the paging fields. getMessages converts the packets every
 * time it is called.
 */
package com.netease.nimlib.qchat.protocol.response;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 应答消息的应答；page 为分页信息（还有更多、下一页的位置）
 */
public class GetMessagesResponse extends ApiResponse {

    private final PacketProperty page;

    public GetMessagesResponse(List<PacketProperty> packets, PacketProperty page) {
        super(200, packets);
        this.page = page;
    }

    /**
     * Returns a new list in packet order and leaves the packet list itself unchanged.
     */
    public List<QChatMessage> getMessages() {
        List<QChatMessage> messages = new ArrayList<>();
        for (PacketProperty packet : getPackets()) {
            messages.add(QChatMessageImpl.fromProperty(packet));
        }
        return messages;
    }

    public PacketProperty getPage() {
        return page;
    }
}
