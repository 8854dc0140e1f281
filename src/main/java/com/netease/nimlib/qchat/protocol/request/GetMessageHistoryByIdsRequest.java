package com.netease.nimlib.qchat.protocol.request;

import com.netease.nimlib.qchat.protocol.QChatRequestFactory;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.sdk.qchat.param.QChatGetMessageHistoryByIdsParam;
import com.netease.nimlib.sdk.qchat.result.QChatGetMessageHistoryResult;
import com.netease.nimlib.transport.response.ApiResponse;

/**
 * 按引用查询消息
 */
public class GetMessageHistoryByIdsRequest extends QChatRequest {

    public GetMessageHistoryByIdsRequest(QChatGetMessageHistoryByIdsParam param) {
        super(QChatRequestFactory.create(param));
    }

    @Override
    public Object toResult(ApiResponse response) {
        return new QChatGetMessageHistoryResult(((GetMessagesResponse) response).getMessages());
    }
}
