package com.netease.nimlib.sdk.qchat.param;

public class QChatSearchMsgByPageParam {

    private final String keyword;

    private final long serverId;

    private Integer limit;

    private String cursor;

    public QChatSearchMsgByPageParam(String keyword, long serverId) {
        this.keyword = keyword;
        this.serverId = serverId;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getServerId() {
        return serverId;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
