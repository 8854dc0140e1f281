/*
 * Integer keys that name the fields of a PacketProperty packet. The request factory and the
 * request classes write and read fields through these same numbers, so one tag serves both
 * directions. For example, CURSOR is sent in a search request and read back from the page of its
 * response.
 */
package com.netease.nimlib.qchat.protocol;

/**
 * 圈组协议包的标签
 */
public final class QChatTag {

    /**
     * The numbers run from 1 to 34, and each is used once.
     */
    public static final int SERVER_ID = 1;
    public static final int CHANNEL_ID = 2;
    public static final int FROM_ACCOUNT = 3;
    public static final int UUID = 4;
    public static final int TIME = 5;
    public static final int BODY = 6;
    public static final int STATUS = 7;
    public static final int MENTIONED_ALL = 8;
    public static final int MENTIONED_ACCIDS = 9;
    public static final int MENTIONED_ROLE_IDS = 10;
    public static final int RESEND = 11;
    public static final int ATTACH_URL = 12;
    /** 消息的 key：服务器消息 id */
    public static final int MSG_ID = 13;
    public static final int THUMB_URL = 14;
    public static final int POSTSCRIPT = 15;
    public static final int LIMIT = 16;
    public static final int KEYWORD = 17;
    public static final int CURSOR = 18;
    public static final int HAS_MORE = 19;
    public static final int MSG_IDS = 20;
    public static final int CHANNEL_IDS = 21;
    public static final int SERVER_IDS = 22;
    public static final int ROLE_IDS = 23;
    public static final int QUICK_COMMENT_TYPE = 24;
    public static final int QUICK_COMMENT_ADD = 25;
    /** 回复的消息的 key */
    public static final int REPLY = 26;
    /** 快捷评论：type:account 的列表 */
    public static final int QUICK_COMMENTS = 27;
    public static final int THREAD_TOTAL = 28;
    public static final int THREAD_LAST_TIME = 29;
    /** 子区根消息的 key */
    public static final int THREAD = 30;
    public static final int TO_ACCIDS = 31;
    public static final int PERSIST = 32;
    /**
     * Holds a system notification's type, which QChatSystemNotificationImpl reads back as a long.
     */
    public static final int TYPE = 33;
    /** 系统通知：id:type 的列表 */
    public static final int NOTIFICATIONS = 34;
}
