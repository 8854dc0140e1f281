/*
 * Runs downloads one at a time on a single background thread, in the order they are handed in, and
 * counts how many are queued or running.
 */
package com.netease.nimlib.transport.download;

import com.netease.nimlib.net.http.download.DownloadRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 依次执行非 http 地址（如本地文件）的下载
 */
public class FileDownloadManager {

    private static final FileDownloadManager instance = new FileDownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The count is raised before queueing and lowered in a finally block, so a failing run still
     * lowers it. isRunning therefore stays true from download until run returns.
     */
    private final AtomicInteger running = new AtomicInteger();

    public static FileDownloadManager getInstance() {
        return instance;
    }

    /**
     * 是否有下载在排队或进行
     */
    public boolean isRunning() {
        return running.get() > 0;
    }

    public void download(DownloadRequest request) {
        running.incrementAndGet();
        executor.execute(() -> {
            try {
                request.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    public void cancel(DownloadRequest request) {
        // Only signals the request. A queued request still gets its turn on the executor and
        // lowers the count then.
        request.cancel();
    }
}
