// Stand-in for the QChat server, which this source doesn't hold: it keeps messages, quick comments,
// system notifications, read times, roles and bans in memory and answers each request on the link.
package com.netease.nimlib.qchat;

import com.netease.nimlib.push.packet.property.PacketProperty;
import com.netease.nimlib.qchat.protocol.request.QChatRequest;
import com.netease.nimlib.qchat.protocol.response.GetMessagesResponse;
import com.netease.nimlib.transport.response.ApiResponse;

import java.util.*;

import static com.netease.nimlib.qchat.protocol.QChatTag.*;

public class InMemoryQChatServer implements QChatLink {

    private final List<PacketProperty> messages = new ArrayList<>();

    private final List<PacketProperty> notifications = new ArrayList<>();

    private final Map<Long, Set<String>> quickComments = new HashMap<>();

    private final Map<String, List<Long>> roles = new HashMap<>();

    private final Set<String> bans = new HashSet<>();

    private final Map<String, Long> readTimes = new HashMap<>();

    private final Set<Long> readNotifications = new HashSet<>();

    private long nextId = 1;

    private long lastTime;

    /**
     * 管理端：账号在服务器中的身份组
     */
    public synchronized void setRoles(long serverId, String account, Long... roleIds) {
        roles.put(serverId + "/" + account, Arrays.asList(roleIds));
    }

    /**
     * 管理端：服务器禁止账号
     */
    public synchronized void ban(long serverId, String account) {
        bans.add(serverId + "/" + account);
    }

    @Override
    public synchronized ApiResponse send(String account, QChatRequest request) {
        PacketProperty body = request.getBody();
        List<PacketProperty> answer = new ArrayList<>();
        switch (request.getClass().getSimpleName()) {
            case "SendMessageRequest":
                return messages(Collections.singletonList(store(messages, body, account)), null);
            case "UpdateMessageRequest": {
                PacketProperty message = find(messages, body.getLong(MSG_ID), -1);
                return message == null ? new ApiResponse(404) : messages(Collections.singletonList(message.putAll(body)), null);
            }
            case "GetMessageHistoryRequest":
                answer = newestFirst(body, null, null);
                return messages(answer.subList(0, Math.min(answer.size(), limit(body))), null);
            case "GetMessageHistoryByIdsRequest":
                for (long id : body.getLongList(MSG_IDS)) {
                    PacketProperty message = find(messages, id, -1);
                    if (message != null) {
                        answer.add(message);
                    }
                }
                return messages(answer, null);
            case "GetThreadMessagesRequest": {
                PacketProperty root = find(messages, body.getLong(MSG_ID), -1);
                if (root == null) {
                    return new ApiResponse(404);
                }
                answer.add(root);
                for (PacketProperty message : messages) {
                    if (message.getLong(THREAD) == root.getLong(MSG_ID)) {
                        answer.add(message);
                    }
                }
                return messages(answer, null);
            }
            case "GetMessageThreadInfosRequest":
                for (long id : body.getLongList(MSG_IDS)) {
                    int total = 0;
                    long last = 0;
                    for (PacketProperty message : messages) {
                        if (message.getLong(THREAD) == id) {
                            total++;
                            last = Math.max(last, message.getLong(TIME));
                        }
                    }
                    answer.add(new PacketProperty().put(MSG_ID, id).put(THREAD_TOTAL, total).put(THREAD_LAST_TIME, last));
                }
                return new ApiResponse(200, answer);
            case "QuickCommentRequest": {
                long id = body.getLong(MSG_ID);
                if (find(messages, id, -1) == null) {
                    return new ApiResponse(404);
                }
                Set<String> comments = quickComments.computeIfAbsent(id, k -> new LinkedHashSet<>());
                String comment = body.getLong(QUICK_COMMENT_TYPE) + ":" + account;
                if (body.getBoolean(QUICK_COMMENT_ADD)) {
                    comments.add(comment);
                } else {
                    comments.remove(comment);
                }
                return new ApiResponse(200, Collections.singletonList(comments(id)));
            }
            case "GetQuickCommentsRequest":
                for (long id : body.getLongList(MSG_IDS)) {
                    answer.add(comments(id));
                }
                return new ApiResponse(200, answer);
            case "GetLastMessageOfChannelsRequest":
                for (long channelId : body.getLongList(CHANNEL_IDS)) {
                    List<PacketProperty> channel = newestFirst(body.put(CHANNEL_ID, channelId), null, null);
                    if (!channel.isEmpty()) {
                        answer.add(channel.get(0));
                    }
                }
                return messages(answer, null);
            case "GetMentionedMeMessagesRequest": {
                answer = newestFirst(body, null, account);
                int limit = limit(body);
                return messages(answer.subList(0, Math.min(answer.size(), limit)), new PacketProperty().put(HAS_MORE, answer.size() > limit));
            }
            case "SearchMsgByPageRequest": {
                answer = newestFirst(body, body.getString(KEYWORD), null);
                int from = (int) body.getLong(CURSOR);
                int to = Math.min(answer.size(), from + limit(body));
                boolean hasMore = to < answer.size();
                return messages(answer.subList(Math.min(from, to), to), new PacketProperty().put(HAS_MORE, hasMore).put(CURSOR, hasMore ? to : null));
            }
            case "AreMentionedMeMessagesRequest":
                for (long serverId : body.getLongList(SERVER_IDS)) {
                    PacketProperty server = new PacketProperty().put(SERVER_ID, serverId);
                    if (bans.contains(serverId + "/" + account)) {
                        return new ApiResponse(403, Collections.singletonList(server));
                    }
                    answer.add(server.put(ROLE_IDS, roles(serverId, account)));
                }
                return new ApiResponse(200, answer);
            case "MarkMessageReadRequest":
                readTimes.put(body.getLong(SERVER_ID) + "/" + body.getLong(CHANNEL_ID) + "/" + account, body.getLong(TIME));
                return new ApiResponse(200);
            case "SendSystemNotificationRequest":
                return new ApiResponse(200, Collections.singletonList(new PacketProperty(body.getBoolean(PERSIST)
                        ? store(notifications, body, account) : stamp(new PacketProperty(body), account))));
            case "UpdateSystemNotificationRequest": {
                PacketProperty notification = find(notifications, body.getLong(MSG_ID), body.getLong(TYPE));
                return notification == null ? new ApiResponse(404)
                        : new ApiResponse(200, Collections.singletonList(new PacketProperty(notification.putAll(body))));
            }
            case "MarkSystemNotificationsReadRequest":
                List<Long> ids = new ArrayList<>();
                for (String pair : body.getList(NOTIFICATIONS)) {
                    String[] idType = pair.split(":");
                    if (find(notifications, Long.parseLong(idType[0]), Long.parseLong(idType[1])) == null) {
                        return new ApiResponse(404);
                    }
                    ids.add(Long.parseLong(idType[0]));
                }
                readNotifications.addAll(ids);
                return new ApiResponse(200);
            default:
                return new ApiResponse(414);
        }
    }

    /**
     * 保存新的消息或通知，给它 id、时间与发送者；同一 uuid 的已有者不再保存
     */
    private PacketProperty store(List<PacketProperty> list, PacketProperty body, String account) {
        for (PacketProperty stored : list) {
            if (stored.getString(UUID).equals(body.getString(UUID))) {
                return stored;
            }
        }
        PacketProperty stored = stamp(new PacketProperty(body), account);
        list.add(stored);
        return stored;
    }

    private PacketProperty stamp(PacketProperty packet, String account) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return packet.put(MSG_ID, nextId++).put(TIME, lastTime).put(FROM_ACCOUNT, account);
    }

    /**
     * id 的消息或通知；type 不为 -1 时须为该类型
     */
    private PacketProperty find(List<PacketProperty> list, long id, long type) {
        for (PacketProperty packet : list) {
            if (packet.getLong(MSG_ID) == id && (type == -1 || packet.getLong(TYPE) == type)) {
                return packet;
            }
        }
        return null;
    }

    /**
     * 服务器（及频道，若给出）中的消息，新的在前；可限于含关键字的、或 @ 了账号的
     */
    private List<PacketProperty> newestFirst(PacketProperty body, String keyword, String mentioned) {
        List<PacketProperty> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            PacketProperty message = messages.get(i);
            if (message.getLong(SERVER_ID) == body.getLong(SERVER_ID)
                    && (body.getString(CHANNEL_ID) == null || message.getLong(CHANNEL_ID) == body.getLong(CHANNEL_ID))
                    && (keyword == null || message.getString(BODY) != null && message.getString(BODY).contains(keyword))
                    && (mentioned == null || mentions(message, mentioned))) {
                result.add(message);
            }
        }
        return result;
    }

    private boolean mentions(PacketProperty message, String account) {
        if (account.equals(message.getString(FROM_ACCOUNT))) {
            return false;
        }
        if (message.getBoolean(MENTIONED_ALL) || message.getList(MENTIONED_ACCIDS).contains(account)) {
            return true;
        }
        List<Long> ids = message.getLongList(MENTIONED_ROLE_IDS);
        ids.retainAll(roles(message.getLong(SERVER_ID), account));
        return !ids.isEmpty();
    }

    private List<Long> roles(long serverId, String account) {
        return roles.getOrDefault(serverId + "/" + account, Collections.emptyList());
    }

    private PacketProperty comments(long id) {
        return new PacketProperty().put(MSG_ID, id).put(QUICK_COMMENTS, quickComments.getOrDefault(id, Collections.emptySet()));
    }

    private static int limit(PacketProperty body) {
        return body.getString(LIMIT) == null ? 100 : (int) body.getLong(LIMIT);
    }

    /**
     * 消息的应答，各为副本
     */
    private static GetMessagesResponse messages(List<PacketProperty> packets, PacketProperty page) {
        List<PacketProperty> copies = new ArrayList<>();
        for (PacketProperty packet : packets) {
            copies.add(new PacketProperty(packet));
        }
        return new GetMessagesResponse(copies, page);
    }
}
