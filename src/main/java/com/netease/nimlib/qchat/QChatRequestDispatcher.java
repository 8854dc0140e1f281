/*
 * Sends on the calling thread and passes the response straight to the callback, so a waiting task
 * is sent before execute returns; the account is read anew at each call.
 */
package com.netease.nimlib.qchat;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.qchat.callback.MessageRequestCallback;

/**
 * 以当前账号把请求发往 SDKOptions 中的服务器连接，应答交给回调
 */
public class QChatRequestDispatcher {

    private static final QChatRequestDispatcher instance = new QChatRequestDispatcher();

    public static QChatRequestDispatcher getInstance() {
        return instance;
    }

    public void execute(MessageRequestCallback callback) {
        String account = QChatAccountManager.getInstance().getCurrentAccount();
        callback.onResult(SdkCore.getConfig().qChatLink.send(account, callback.getRequest()));
    }
}
