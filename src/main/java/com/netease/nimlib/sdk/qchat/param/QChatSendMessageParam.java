package com.netease.nimlib.sdk.qchat.param;

import java.util.List;

public class QChatSendMessageParam {

    private final long serverId;

    private final long channelId;

    private final String body;

    private Integer serverStatus;

    private boolean mentionedAll;

    private List<String> mentionedAccidList;

    private List<Long> mentionedRoleIdList;

    private String attachUrl;

    private String thumbUrl;

    public QChatSendMessageParam(long serverId, long channelId, String body) {
        this.serverId = serverId;
        this.channelId = channelId;
        this.body = body;
    }

    public long getServerId() {
        return serverId;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getBody() {
        return body;
    }

    public Integer getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(Integer serverStatus) {
        this.serverStatus = serverStatus;
    }

    public boolean isMentionedAll() {
        return mentionedAll;
    }

    public void setMentionedAll(boolean mentionedAll) {
        this.mentionedAll = mentionedAll;
    }

    public List<String> getMentionedAccidList() {
        return mentionedAccidList;
    }

    public void setMentionedAccidList(List<String> mentionedAccidList) {
        this.mentionedAccidList = mentionedAccidList;
    }

    public List<Long> getMentionedRoleIdList() {
        return mentionedRoleIdList;
    }

    public void setMentionedRoleIdList(List<Long> mentionedRoleIdList) {
        this.mentionedRoleIdList = mentionedRoleIdList;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
