// 替身：SDK 的超大群模块，不在本源码中
package com.netease.nimlib.sdk.superteam;

/**
 * 超大群；mute 即当前账号关闭了本群的消息提醒
 */
public class SuperTeam {

    private final String id, name, creator, introduce, announcement, extension;

    private final int memberCount;

    private final boolean allMute, mute;

    public SuperTeam(String id, String name, String creator, String introduce, String announcement, String extension,
            int memberCount, boolean allMute, boolean mute) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.introduce = introduce;
        this.announcement = announcement;
        this.extension = extension;
        this.memberCount = memberCount;
        this.allMute = allMute;
        this.mute = mute;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCreator() { return creator; }
    public String getIntroduce() { return introduce; }
    public String getAnnouncement() { return announcement; }
    public String getExtension() { return extension; }
    public int getMemberCount() { return memberCount; }
    public boolean isAllMute() { return allMute; }
    public boolean isMute() { return mute; }
}
