/*
 * Holds the role ids given at construction, and getRoleIds returns that same list rather than a
 * copy.
 */
package com.netease.nimlib.qchat.model;

import java.util.List;

/**
 * 当前账号在一个服务器中的身份组
 */
public class ServerRoles {

    private final List<Long> roleIds;

    public ServerRoles(List<Long> roleIds) {
        this.roleIds = roleIds;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }
}
