/*
 * Starts the SDK for an account and hands out service proxies. init stores the context and
 * options, sets the current account, and drops per-account server state and every cached service
 * implementation. Each proxy call makes a fresh RequestTask current and invokes the interface's
 * implementation, which is created on first use and kept until the next init. When the
 * implementation returns null, the call returns the task, so results sent later reach a callback
 * set on it.
 */
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.qchat.QChatAccountManager;
import com.netease.nimlib.qchat.QChatServerManager;
import com.netease.nimlib.sdk.LoginInfo;
import com.netease.nimlib.sdk.SDKOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 入口：初始化并登录，按接口取服务
 */
public class NIMClient {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * 初始化 SDK 并以 info 的账号登录；再次调用即切换账号
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        SdkCore.init(context, options);
        QChatAccountManager.getInstance().setCurrentAccount(info.getAccount());
        QChatServerManager.getInstance().clear();
        services.clear();
    }

    /**
     * 服务 com.netease.nimlib.sdk.X.FooService 由 com.netease.nimlib.X.service.FooServiceImpl 实现
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
            RequestTask task = new RequestTask();
            RequestTask previous = RequestTask.enter(task);
            try {
                Object result = method.invoke(services.computeIfAbsent(clazz, NIMClient::newService), args);
                return result != null ? result : task;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the implementation's own
                // exception.
                throw e.getCause();
            } finally {
                // Restores the outer task so a nested service call does not leave its own task
                // current.
                RequestTask.enter(previous);
            }
        });
    }

    private static Object newService(Class<?> clazz) {
        String name = clazz.getName();
        int end = name.lastIndexOf('.');
        // E.g. ...sdk.superteam.SuperTeamService becomes
        // ...superteam.service.SuperTeamServiceImpl.
        String impl = name.substring(0, end).replace(".sdk.", ".") + ".service" + name.substring(end) + "Impl";
        try {
            return Class.forName(impl).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no implementation of " + name, e);
        }
    }
}
