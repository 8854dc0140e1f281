/*
 * One shared instance runs downloads on a single thread, one at a time in submission order. cancel
 * only sets the request's flag, so a queued request still opens its connection before stopping.
 */
package com.netease.nimlib.net.http.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 依次执行 http 下载
 */
public class HttpDownloadManager {

    private static final HttpDownloadManager instance = new HttpDownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HttpDownloadManager getInstance() {
        return instance;
    }

    public void download(DownloadRequest request) {
        executor.execute(request);
    }

    public void cancel(DownloadRequest request) {
        request.cancel();
    }
}
