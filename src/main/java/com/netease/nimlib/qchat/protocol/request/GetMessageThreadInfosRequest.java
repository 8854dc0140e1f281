package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.param.QChatGetMessageThreadInfosParam;
import com.netease.nimlib.sdk.qchat.result.QChatGetMessageThreadInfosResult;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询各消息的子区信息
 */
public class GetMessageThreadInfosRequest extends QChatRequest {

    public GetMessageThreadInfosRequest(QChatGetMessageThreadInfosParam param) {
        super(QChatRequestFactory.create(param));
    }

    @Override
    public Object toResult(ApiResponse response) {
        Map<Long, Integer> totals = new HashMap<>();
        Map<Long, Long> lastMsgTimes = new HashMap<>();
        for (PacketProperty info : response.getPackets()) {
            totals.put(info.getLong(QChatTag.MSG_ID), (int) info.getLong(QChatTag.THREAD_TOTAL));
            lastMsgTimes.put(info.getLong(QChatTag.MSG_ID), info.getLong(QChatTag.THREAD_LAST_TIME));
        }
        return new QChatGetMessageThreadInfosResult(totals, lastMsgTimes);
    }
}
