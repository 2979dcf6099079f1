/*
 * Receives the download listener's messages on this handler's thread and routes them one of two
 * ways. In direct mode a weakly held UpdateManager gets progress, failure and completion, and
 * start and cancel are ignored. Otherwise every listener registered under taskKey in a weakly held
 * map is notified, and the DownloadManager singleton records status, byte counts and total size.
 * On completion in that mode the downloaded file is handed to an InstallTask on the manager's
 * executor; a missing or directory path instead removes the task and shows a toast.
 */
package app.download.dispatch;

import android.os.Handler;
import android.os.Message;

import app.App2;
import app.common.InstallState;
import app.update.dialog.UpdateDialogFragment;
import app.download.listener.DownloadListener;
import app.download.manager.DownloadManager;
import app.download.manager.InstallTask;
import app.download.manager.UpdateManager;

import base.util.Analytics;

import com.liulishuo.okdownload.DownloadTask;
import com.telvovex.appcenter.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskHandler extends Handler {
    public boolean isDirect = false;//为 true 时状态交给 UpdateManager 处理
    public String taskKey;
    /**
     * Map from task key to its listeners, held weakly so this handler does not keep it alive.
     */
    public WeakReference<HashMap<String, CopyOnWriteArrayList<DownloadListener>>> listenersRef;
    public WeakReference<UpdateManager> callbackRef;

    /**
     * Direct mode: every message goes to the update manager instead of the listener map.
     */
    public TaskHandler(UpdateManager callback) {
        this.callbackRef = new WeakReference(callback);
        this.isDirect = true;
    }

    /**
     * Listener mode for one task of the DownloadManager, identified by taskKey.
     */
    public TaskHandler(HashMap<String, CopyOnWriteArrayList<DownloadListener>> listeners, String taskKey) {
        this.listenersRef = new WeakReference<HashMap<String, CopyOnWriteArrayList<DownloadListener>>>(listeners);
        this.taskKey = taskKey;
        this.isDirect = false;
    }

    // 处理handler传递过来的的消息。
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // In direct mode a collected UpdateManager means the message is dropped outright.
        if (isDirect && callbackRef.get() == null) {
            return;
        }
        switch (message.what) {
            case 2://下载中
                if (isDirect && callbackRef.get() != null) {
                    // Direct mode only takes the percentage and the bytes added since the last
                    // callback.
                    callbackRef.get().onProgress(message.arg1, message.getData().getLong("increaseBytes"));
                } else {
                    // With no listeners registered, only the DownloadManager bookkeeping below
                    // still runs.
                    if (listenersRef.get().get(taskKey) != null) {
                        CopyOnWriteArrayList<DownloadListener> listeners = listenersRef.get().get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            listeners.get(k).onProgress(message.arg1, message.getData().getLong("currentSize"),
                                    message.getData().getLong("totalSize"), message.getData().getLong("increaseBytes"));
                        }
                    }
                    // Status becomes DOWNLOADING only on the first progress message; the start
                    // message below sets DOWNLOAD_PENDING.
                    DownloadManager.getInstance().updateStatus(taskKey, InstallState.DOWNLOADING.code);
                    DownloadManager.getInstance().updateDownloadedBytes(taskKey, message.getData().getLong("currentSize"));
                    DownloadManager.getInstance().updateTotalSize(taskKey, message.getData().getLong("totalSize"));
                }
                new StringBuilder("STATUS_RUNNING")
                        .append(message.getData().getLong("currentSize"))
                        .toString();
                break;
            case 1://任务开始
                if (isDirect && callbackRef.get() != null) {
                } else {
                    if (listenersRef.get().get(taskKey) != null) {
                        CopyOnWriteArrayList<DownloadListener> listeners = listenersRef.get().get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            listeners.get(k).onStart();
                        }
                    }
                    DownloadManager.getInstance().updateStatus(taskKey, InstallState.DOWNLOAD_PENDING.code);
                }
                break;
            case 16://下载失败
                if (isDirect && callbackRef.get() != null) {
                    // The download listener is released before the dialog shows the failure.
                    callbackRef.get().releaseDownloadListener();
                    UpdateDialogFragment updateDialog = callbackRef.get().updateDialog;
                    if (updateDialog != null) {
                        updateDialog.showDownloadFailed();
                    }
                } else {
                    if (listenersRef.get().get(taskKey) != null) {
                        CopyOnWriteArrayList<DownloadListener> listeners = listenersRef.get().get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            // Listeners learn of a failed download through onCancel; the task is
                            // then removed and a toast is shown.
                            listeners.get(k).onCancel();
                        }
                    }
                    //清除任务
                    DownloadManager.getInstance().removeTask(taskKey);
                    String putResourceName = App2.getInstance().application.getResources().getString(R.string.download_install_failed);
                    Analytics.showToast(putResourceName);
                }
                break;
            case 4://任务取消
                if (isDirect && callbackRef.get() != null) {
                } else {
                    if (listenersRef.get().get(taskKey) != null) {
                        CopyOnWriteArrayList<DownloadListener> listeners = listenersRef.get().get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            // A cancel reaches listeners as onPause and is stored as
                            // DOWNLOAD_PAUSE.
                            listeners.get(k).onPause();
                        }
                    }
                    DownloadManager.getInstance().updateStatus(taskKey, InstallState.DOWNLOAD_PAUSE.code);
                }
                break;
            case 8://下载完成

                if (isDirect && callbackRef.get() != null) {
                    UpdateManager updateManager = callbackRef.get();
                    // The last progress message may be below 100, so completion forces 100 with no
                    // added bytes.
                    updateManager.onProgress(100, 0L);
                    callbackRef.get().releaseDownloadListener();
                    // Passes null when the manager holds no download task.
                    callbackRef.get().handleDownloadedFile(callbackRef.get().downloadTask != null ? callbackRef.get().downloadTask.getFile() : null);
                    break;
                }
                if (listenersRef.get().get(taskKey) != null) {
                    CopyOnWriteArrayList<DownloadListener> listeners = listenersRef.get().get(taskKey);
                    for (int k = 0; k < listeners.size(); k++) {
                        listeners.get(k).onFinish();
                    }
                }
                //下载完成开始安装
                DownloadManager.getInstance().clearDownloadState(taskKey);
                DownloadManager.getInstance().updateStatus(taskKey, InstallState.DOWNLOAD_FINISH.code);

                DownloadManager downloadManager = DownloadManager.getInstance();
                File install_path = null;
                // The file to install comes from the manager's task table, not from the message.
                if (downloadManager.tasks.containsKey(taskKey)) {
                    DownloadTask task = downloadManager.tasks.get(taskKey);
                    if (task != null) {
                        new StringBuilder(" task.file:").append(task.getFile().getAbsolutePath()).toString();
                        install_path = task.getFile();
                    }
                }

                // Uses the manager's own listener map rather than listenersRef; onPending follows
                // onFinish.
                if (downloadManager.listeners.containsKey(taskKey)) {
                    CopyOnWriteArrayList<DownloadListener> listeners = downloadManager.listeners.get(taskKey);
                    for (int k = 0; k < listeners.size(); k++) {
                        listeners.get(k).onPending();
                    }
                }
                //验证路径
                if (install_path == null || install_path.isDirectory()) {
                    if (install_path != null) {
                        install_path.delete();
                    }
                    if (downloadManager.listeners.containsKey(taskKey)) {
                        CopyOnWriteArrayList<DownloadListener> listeners = downloadManager.listeners.get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            listeners.get(k).onInstallTimeout();
                        }
                    }
                    //清除任务
                    downloadManager.removeTask(taskKey);
                    String putResourceName = App2.getInstance().application.getResources().getString(R.string.download_install_failed);
                    Analytics.showToast(putResourceName);
                    break;
                }

                try {
                    // INSTALL_START is recorded before the install is queued, so the status is
                    // already set when InstallTask runs.
                    downloadManager.updateStatus(taskKey, InstallState.INSTALL_START.code);
                    Analytics.trackAppEvent("nox_install_start", taskKey, downloadManager.downloadInfos.get(taskKey).downloadUrl);
                    downloadManager.executor.execute(new InstallTask(downloadManager, install_path, taskKey));
                } catch (Exception e1) {
                    // Any exception from recording or queuing the install ends the same way as a
                    // bad path, but without the toast.
                    if (downloadManager.listeners.containsKey(taskKey)) {
                        CopyOnWriteArrayList<DownloadListener> listeners = downloadManager.listeners.get(taskKey);
                        for (int k = 0; k < listeners.size(); k++) {
                            listeners.get(k).onInstallTimeout();
                        }
                    }
                    //清除任务
                    downloadManager.removeTask(taskKey);
                }
                break;
            default:
                break;
        }
    }
}
