package com.netease.nimlib.sdk;

import com.netease.nimlib.qchat.QChatLink;

/**
 * SDK 配置
 */
public class SDKOptions {

    /**
     * 圈组正在输入事件的最小发送间隔（毫秒），不小于 3000
     */
    public long qChatTypingEventMinInterval;

    /**
     * 下载文件的存储根目录
     */
    public String sdkStorageRootPath;

    /**
     * 圈组请求发往的服务器连接
     */
    public QChatLink qChatLink;
}
