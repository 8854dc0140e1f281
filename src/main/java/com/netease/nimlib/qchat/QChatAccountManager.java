/*
 * Process-wide holder of the logged-in account, set by NIMClient.init and read when messages are
 * built and requests dispatched.
 */
package com.netease.nimlib.qchat;

/**
 * 当前登录账号
 */
public class QChatAccountManager {

    private static final QChatAccountManager instance = new QChatAccountManager();

    private volatile String currentAccount;

    public static QChatAccountManager getInstance() {
        return instance;
    }

    public String getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(String account) {
        currentAccount = account;
    }
}
