/*
 * Holds the context and options that NIMClient.init stores, for static lookup by other SDK
 * classes; both stay null until init runs.
 */
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * SDK 运行时：应用上下文与配置
 */
public class SdkCore {

    private static Context context;

    private static SDKOptions options;

    static void init(Context context, SDKOptions options) {
        SdkCore.context = context;
        SdkCore.options = options;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getConfig() {
        return options;
    }
}
