/*
 * Lets QChat services send a request bound to the running call, and finish a task with a code and
 * an optional result. submit fetches the current task at the moment it runs, so the callback is
 * tied to whichever task is current then.
 */
package com.netease.nimlib.qchat.service;

import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.qchat.QChatRequestDispatcher;
import com.netease.nimlib.qchat.callback.MessageRequestCallback;
import com.netease.nimlib.qchat.protocol.request.QChatRequest;

/**
 * 圈组服务的基类：当前调用的任务与请求的发送
 */
public abstract class BaseQChatService {

    protected RequestTask newTask() {
        return RequestTask.current();
    }

    /**
     * 发送请求，以其应答结束当前调用
     */
    protected void submit(QChatRequest request) {
        QChatRequestDispatcher.getInstance().execute(new MessageRequestCallback(request, newTask()));
    }

    protected void fail(RequestTask task, int code) {
        // Sends only a code, with no result.
        task.withCode(code).send();
    }

    protected void succeed(RequestTask task, int code, Object result) {
        task.withCode(code).withResult(result).send();
    }
}
