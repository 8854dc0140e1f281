/*
 * Streams url into file in 8 KB chunks on whatever thread runs it. An I/O failure deletes the file
 * and ends the task with 404. cancel is checked before each read, so it stops within one chunk and
 * deletes the file without sending. Otherwise the task is sent as it stands.
 */
package com.netease.nimlib.net.http.download;

import com.netease.nimlib.invocation.RequestTask;

import java.io.*;
import java.net.URL;

/**
 * 把 url 下载到 file，写完后结束任务；取消后删去已写的部分，不再应答
 */
public class DownloadRequest implements Runnable {

    private final String url;

    private final File file;

    private final RequestTask task;

    private volatile boolean canceled;

    public DownloadRequest(String url, File file, RequestTask task) {
        this.url = url;
        this.file = file;
        this.task = task;
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (!canceled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            task.withCode(404).send();
            return;
        }
        if (canceled) {
            file.delete();
        } else {
            task.send();
        }
    }
}
