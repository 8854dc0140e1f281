// 替身：SDK 的超大群模块，不在本源码中
package com.netease.nimlib.sdk.superteam;

/**
 * 超大群成员；mute 即被禁言
 */
public class SuperTeamMember {

    public enum Type {
        Owner, Manager, Normal
    }

    private final String account, teamNick, extension;

    private final Type type;

    private final boolean mute;

    public SuperTeamMember(String account, Type type, String teamNick, String extension, boolean mute) {
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.extension = extension;
        this.mute = mute;
    }

    public String getAccount() { return account; }
    public Type getType() { return type; }
    public String getTeamNick() { return teamNick; }
    public String getExtension() { return extension; }
    public boolean isMute() { return mute; }
}
