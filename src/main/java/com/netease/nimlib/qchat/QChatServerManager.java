/*
 * Process-wide state for the current account: role ids per server and the servers that answered
 * 403. Concurrent collections let response handling and readers run on different threads without
 * locking.
 */
package com.netease.nimlib.qchat;

import com.netease.nimlib.qchat.model.ServerRoles;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 当前账号在各服务器中的身份组，及禁止了它的服务器
 */
public class QChatServerManager {

    private static final QChatServerManager instance = new QChatServerManager();

    private final Map<Long, ServerRoles> serverRoles = new ConcurrentHashMap<>();

    private final Set<Long> forbidden = ConcurrentHashMap.newKeySet();

    public static QChatServerManager getInstance() {
        return instance;
    }

    public boolean isForbidden(long serverId) {
        return forbidden.contains(serverId);
    }

    public void setForbidden(long serverId) {
        // Flags are only added here; clear is the one way to lift them.
        forbidden.add(serverId);
    }

    public ServerRoles getServerRoles(long serverId) {
        // Null for a server whose roles were never stored.
        return serverRoles.get(serverId);
    }

    public void setServerRoles(long serverId, ServerRoles roles) {
        serverRoles.put(serverId, roles);
    }

    /**
     * 切换账号时清空
     */
    public void clear() {
        serverRoles.clear();
        forbidden.clear();
    }
}
