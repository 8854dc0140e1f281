/*
 * Downloads a message's attachment or thumbnail into the qchat folder under the storage root. The
 * given task is ended by the download, or at once with 414 when the packet has no such URL.
 */
package com.netease.nimlib.qchat;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.invocation.RequestTask;
import com.netease.nimlib.net.http.download.DownloadRequest;
import com.netease.nimlib.net.http.download.HttpDownloadManager;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.transport.download.FileDownloadManager;
import com.netease.nimlib.util.StringUtil;

import java.io.File;

/**
 * 下载消息的附件或其缩略图到存储根目录下
 */
public class QChatAttachmentDownloader {

    /**
     * 开始下载并返回其请求；消息没有该附件时以 414 结束任务，返回 null
     */
    public static DownloadRequest buildDownloadRequest(QChatMessage message, boolean thumb, RequestTask task) {
        // The message must be a QChatMessageImpl, since its packet holds the URLs.
        String url = ((QChatMessageImpl) message).toProperty().getString(thumb ? QChatTag.THUMB_URL : QChatTag.ATTACH_URL);
        if (StringUtil.isEmpty(url)) {
            task.withCode(414).send();
            return null;
        }
        // E.g. message 42 saves to qchat/thumb_42 or qchat/42, so a thumbnail and its attachment
        // never share a file.
        String name = (thumb ? "thumb_" : "") + message.getMsgIdServer();
        DownloadRequest request = new DownloadRequest(url, new File(SdkCore.getConfig().sdkStorageRootPath, "qchat/" + name), task);
        if (url.startsWith("http")) {
            HttpDownloadManager.getInstance().download(request);
        } else {
            FileDownloadManager.getInstance().download(request);
        }
        return request;
    }
}
