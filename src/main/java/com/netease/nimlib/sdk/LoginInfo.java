/*
 * Carries just the account name that NIMClient.init receives at login.
 */
package com.netease.nimlib.sdk;

/**
 * 登录账号
 */
public class LoginInfo {

    private final String account;

    public LoginInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
