/*
 * Parses one message's quick comments from a packet's QUICK_COMMENTS list into a map from comment
 * type to the accounts that used that type. Only fromProperty fills the map, and getDetails hands
 * out that same map.
 */
package com.netease.nimlib.qchat.model;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.QChatMessageQuickCommentDetail;

import java.util.*;

/**
 * 一条消息的快捷评论，由 type:account 列表得到
 */
public class QChatMessageQuickCommentDetailImpl implements QChatMessageQuickCommentDetail {

    private final Map<Integer, List<String>> details = new LinkedHashMap<>();

    public static QChatMessageQuickCommentDetailImpl fromProperty(PacketProperty property) {
        QChatMessageQuickCommentDetailImpl detail = new QChatMessageQuickCommentDetailImpl();
        for (String comment : property.getList(QChatTag.QUICK_COMMENTS)) {
            // The entry is split at the first colon, so "1:acct" adds "acct" under type 1, and any
            // later colons stay in the account. An entry with no colon makes substring(0, -1)
            // throw, and a non-numeric type makes parseInt throw. Types keep the order they first
            // appear in, and a repeated account is added a second time.
            int split = comment.indexOf(':');
            detail.details.computeIfAbsent(Integer.parseInt(comment.substring(0, split)), type -> new ArrayList<>())
                    .add(comment.substring(split + 1));
        }
        return detail;
    }

    @Override
    public Map<Integer, List<String>> getDetails() {
        return details;
    }
}
