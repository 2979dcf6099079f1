/*
 * Callbacks for one download's lifecycle; getDownloadInfo supplies the package name under which
 * DownloadManager files the listener.
 */
package app.download.listener;

import app.data.model.DownloadInfo;

public interface DownloadListener {
    void onStart();

    void onProgress(int i2, long j2, long j3, long j4);

    void onPause();

    void onCancel();

    void onFinish();

    DownloadInfo getDownloadInfo();

    void onDelete();

    void onRetry();

    void onInstallTimeout();

    void onPending();
}
