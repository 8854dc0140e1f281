package com.netease.nimlib.sdk.qchat.param;

/**
 * 更新操作的附言
 */
public class QChatUpdateParam {

    private final String postscript;

    public QChatUpdateParam(String postscript) {
        this.postscript = postscript;
    }

    public String getPostscript() {
        return postscript;
    }
}
