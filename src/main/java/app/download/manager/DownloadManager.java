/*
 * Keeps one shared registry, keyed by package name, of okdownload tasks, their enqueued callbacks,
 * UI listeners and stored download records, and moves each package through start, pause, resume,
 * cancel and install completion. Every record change goes both to the downloadInfos map and to
 * downloadInfoDao. Whether the tasks and taskListeners maps hold an entry for a package encodes
 * its state. A task with a callback can be paused or resumed, while a task without one is the only
 * case onInstallFinished acts on. markUpgrades compares server versions with finished installs and
 * parks newer records in pendingInfos for InstallTask to check against.
 */
package app.download.manager;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import base.util.Analytics;

import app.App2;
import app.common.InstallState;
import app.data.dao.DownloadInfoDao;
import app.data.model.DownloadInfo;
import app.download.dispatch.DownloadTaskListener;
import app.download.dispatch.TaskHandler;
import app.download.listener.DownloadListener;
import app.data.MutableCounter;
import app.install.AppHelper;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.telvovex.appcenter.database.DownloadInfoDataBase;
import com.telvovex.appcenter.ui.entities.AppsInfoViewBean;


import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class DownloadManager {
    /**
     * volatile, so a thread that reads a non-null value also sees the fully built manager that
     * getInstance created.
     */
    public static volatile DownloadManager instance = null;
    /**
     * One okdownload task per package. onInstallFinished acts only on a package that is here but
     * has no entry in taskListeners.
     */
    public HashMap<String, DownloadTask> tasks = new HashMap<>();
    /**
     * CopyOnWriteArrayList lets the notify loops below keep iterating while a listener adds or
     * removes itself during a callback.
     */
    public HashMap<String, CopyOnWriteArrayList<DownloadListener>> listeners = new HashMap<>();
    /**
     * The callback currently enqueued with each package's task. pauseDownload and the first branch
     * of resumeDownload need an entry here.
     */
    public HashMap<String, DownloadTaskListener> taskListeners = new HashMap<>();
    /**
     * In-memory mirror of the DAO rows. Each update method writes only when the package already
     * has an entry here.
     */
    public HashMap<String, DownloadInfo> downloadInfos = new HashMap<>();
    // Newer versions reported by the server for installed apps.
    public HashMap<String, DownloadInfo> pendingInfos = new HashMap<>();
    public final Executor executor = Executors.newFixedThreadPool(4);
    /**
     * Built when the singleton is first created, reading App2's application at that moment.
     */
    public final DownloadInfoDao downloadInfoDao = DownloadInfoDataBase.getInstance(App2.getInstance().application).getDownloadInfoDao();
    /**
     * Main-looper handler. InstallTask posts its polling runnable here, so install checks run on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists, and the
     * inner check keeps two threads that both saw null from building two managers.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the listener under its record's package name and creates the list on first use.
     * The contains check stops a listener from being added twice, so it receives each callback
     * only once.
     */
    public void addListener(DownloadListener downloadListener) {
        if (!this.listeners.containsKey(downloadListener.getDownloadInfo().packageName)) {
            this.listeners.put(downloadListener.getDownloadInfo().packageName, new CopyOnWriteArrayList<>());
        }
        if (!this.listeners.get(downloadListener.getDownloadInfo().packageName).contains(downloadListener)) {
            this.listeners.get(downloadListener.getDownloadInfo().packageName).add(downloadListener);
        }
    }

    /**
     * Does nothing when the package or the listener is not registered.
     */
    public void removeListener(DownloadListener downloadListener) {
        if (this.listeners.containsKey(downloadListener.getDownloadInfo().packageName) && this.listeners.get(downloadListener.getDownloadInfo().packageName).contains(downloadListener)) {
            this.listeners.get(downloadListener.getDownloadInfo().packageName).remove(downloadListener);
        }
    }

    /**
     * Clears the old callback's handler before removing it from the map, so a callback that a task
     * may still hold no longer points at that handler.
     */
    public void clearDownloadState(String str) {
        if (this.taskListeners.containsKey(str)) {
            this.taskListeners.get(str).handler = null;
            this.taskListeners.remove(str);
        }
    }

    /**
     * Builds a task for the record's URL that writes into the app's DOWNLOAD directory, named
     * package name plus extension. For example, URL ".../game.xapk?x=1" with package "com.a.b"
     * gives "com.a.b.xapk". A null record, application or directory does nothing.
     */
    public void startDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            try {
                Application application = App2.getInstance().application;
                if (application != null) {
                    // A null URL or package throws here, and the catch below only prints the
                    // exception, so the download is dropped without any callback.
                    String str = Objects.requireNonNull(downloadInfo.downloadUrl);
                    String str2 = Objects.requireNonNull(downloadInfo.packageName);
                    String externalDir = AppHelper.getExternalDir(application, "DOWNLOAD");
                    if (externalDir != null) {
                        String str3 = str2 + getApkExtension(str);
                        Uri uri = Uri.fromFile(new File(externalDir));
                        // For content URIs the provider's display name is used when no file name is given.
                        Cursor cursor;
                        String fileName;
                        if (Util.isUriContentScheme(uri) && (cursor = OkDownload.with().context().getContentResolver()
                                .query(uri, null, null, null, null)) != null) {
                            try {
                                cursor.moveToFirst();
                                fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            } finally {
                                cursor.close();
                            }
                        } else {
                            fileName = null;
                        }
                        Boolean filenameFromResponse;
                        // str3 always contains at least the extension and so is never empty. This
                        // path therefore sets fileName to str3 and leaves filenameFromResponse
                        // null.
                        if (Util.isEmpty((CharSequence) str3)) {
                            filenameFromResponse = true;
                        } else {
                            filenameFromResponse = null;
                            fileName = str3;
                        }
                        // Uses the same settings as the task rebuilt in resumeDownload, so both
                        // paths create equivalent tasks.
                        DownloadTask downloadTask = new DownloadTask(str, uri, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, filenameFromResponse, null, null);
                        DownloadInfo downloadInfo2 = new DownloadInfo();
                        downloadInfo2.copyFrom(downloadInfo);
                        downloadInfo2.taskId = downloadTask.getId();
                        // Must match the directory and file name given to the task, because
                        // cancelDownload deletes the file at this path.
                        downloadInfo2.filePath = externalDir + File.separator + str2 + getApkExtension(str);
                        downloadInfo2.status = InstallState.DOWNLOAD_PENDING.code;
                        // Order matters. saveDownloadInfo replaces any old record, putTask stops
                        // any old task, and attachTaskCallback runs last because it enqueues only
                        // when tasks already holds the package.
                        saveDownloadInfo(downloadInfo2, str2);
                        putTask(str2, downloadTask);
                        attachTaskCallback(downloadTask, str2);
                        Analytics.trackAppEvent("nox_download_start", str2, downloadInfo2.name);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Cancels the task but keeps it and its callback in the maps, so resumeDownload can enqueue
     * the same task again. Nothing happens unless both entries exist.
     */
    public void pauseDownload(String str) {
        DownloadTask downloadTask;
        if (this.tasks.containsKey(str) && this.taskListeners.containsKey(str) && (downloadTask = this.tasks.get(str)) != null) {
            downloadTask.cancel();
        }
    }

    /**
     * Takes one of two paths. If the task and callback are still held (paused in this run), the
     * same task is re-enqueued with its existing callback. If only a record exists, for example
     * one reloaded by RefreshDownloadsTask, a new task is built from the stored URL and a fresh
     * callback is attached. A package with neither is ignored.
     */
    public void resumeDownload(String str) {
        if (this.tasks.containsKey(str) && this.taskListeners.containsKey(str)) {
            DownloadTask downloadTask = this.tasks.get(str);
            StatusUtil.Status status = StatusUtil.isCompletedOrUnknown(downloadTask);
            if (status != StatusUtil.Status.COMPLETED) {
                DownloadDispatcher dispatcher = OkDownload.with().downloadDispatcher();
                if (dispatcher.isPending(downloadTask)) {
                    status = StatusUtil.Status.PENDING;
                } else if (dispatcher.isRunning(downloadTask)) {
                    status = StatusUtil.Status.RUNNING;
                }
            }
            new StringBuilder("resumeDownload:").append(status.name()).toString();
            downloadTask.enqueue(this.taskListeners.get(str));
        } else if (this.downloadInfos.containsKey(str)) {
            DownloadInfo downloadInfo = this.downloadInfos.get(str);
            if (downloadInfo == null) {
                return;
            }
            String externalDir = AppHelper.getExternalDir(App2.getInstance().application, "DOWNLOAD");
            if (externalDir == null) {
                return;
            }
            String url = downloadInfo.downloadUrl;
            // Rebuilds the same package-plus-extension name as startDownload, so the new task
            // targets the file path already stored in the record.
            String str2 = new StringBuilder(str).append(getApkExtension(downloadInfo.downloadUrl)).toString();
            Uri uri = Uri.fromFile(new File(externalDir));
            // For content URIs the provider's display name is used when no file name is given.
            Cursor cursor;
            String displayName;
            if (Util.isUriContentScheme(uri) && (cursor = OkDownload.with().context().getContentResolver()
                    .query(uri, null, null, null, null)) != null) {
                try {
                    cursor.moveToFirst();
                    displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                } finally {
                    cursor.close();
                }
            } else {
                displayName = null;
            }
            Boolean filenameFromResponse;
            if (Util.isEmpty((CharSequence) str2)) {
                filenameFromResponse = true;
                str2 = displayName;
            } else {
                filenameFromResponse = null;
            }
            DownloadTask downloadTask = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 30, null, str2, false, false, filenameFromResponse, null, null);
            // Any old task is cancelled and dropped first. The new task is put before
            // attachTaskCallback, which enqueues only tasks present in the map. The record itself
            // is not saved again, so its stored status and progress stay as they were.
            stopTask(str);
            this.tasks.put(str, downloadTask);
            attachTaskCallback(downloadTask, str);
        }
    }

    /**
     * Cancels when the package has no task or has a live callback, so a task that exists without a
     * callback is left alone. The downloaded part goes with the row.
     */
    public void cancelDownload(String str) {
        if (this.downloadInfos.containsKey(str)) {
            if (!this.tasks.containsKey(str) || this.taskListeners.containsKey(str)) {
                // The path is read before removeTask, which deletes the record from downloadInfos.
                String filePath = this.downloadInfos.get(str).filePath;
                removeTask(str);
                if (filePath != null) {
                    new File(filePath).delete();
                }
            }
        }
    }

    /**
     * Drops everything known for a package. The callback is detached, the record leaves the map
     * and the DAO, the task is cancelled, any pending upgrade is forgotten, and each listener gets
     * onDelete. The listeners stay registered.
     */
    public void removeTask(String str) {
        clearDownloadState(str);
        deleteDownloadInfo(str);
        stopTask(str);
        if (this.pendingInfos.containsKey(str)) {
            this.pendingInfos.remove(str);
        }
        if (this.listeners.containsKey(str)) {
            CopyOnWriteArrayList<DownloadListener> copyOnWriteArrayList = this.listeners.get(str);
            for (int i2 = 0; i2 < copyOnWriteArrayList.size(); i2++) {
                copyOnWriteArrayList.get(i2).onDelete();
            }
        }
    }

    /**
     * Acts only when the package has a task but no callback. It marks the record INSTALL_FINISH,
     * calls onFinish on each listener, posts a MutableCounter holding 0 on the default EventBus,
     * stops the task and records the install-finish analytics event.
     */
    public void onInstallFinished(String str) {
        if (this.tasks.containsKey(str) && !this.taskListeners.containsKey(str)) {
            updateStatus(str, InstallState.INSTALL_FINISH.code);
            if (this.listeners.containsKey(str)) {
                CopyOnWriteArrayList<DownloadListener> copyOnWriteArrayList = this.listeners.get(str);
                for (int i2 = 0; i2 < copyOnWriteArrayList.size(); i2++) {
                    copyOnWriteArrayList.get(i2).onFinish();
                }
            }
            MutableCounter counter = new MutableCounter();
            counter.value = 0;
            EventBus.getDefault().post(counter);
            stopTask(str);
            Analytics.trackAppEvent("nox_install_finish", str, this.downloadInfos.get(str).name);
        }
    }

    /**
     * An exception from the DAO is ignored after the map entry has already been removed.
     */
    public void deleteDownloadInfo(String str) {
        if (this.downloadInfos.containsKey(str)) {
            try {
                this.downloadInfos.remove(str);
                this.downloadInfoDao.deleteByPackageName(str);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * As with the other update methods, this writes only when the package has a record in
     * downloadInfos. It changes the map object first and then the DAO row matching the package
     * name.
     */
    public void updateVersionCode(String str, int i2) {
        if (this.downloadInfos.containsKey(str)) {
            this.downloadInfos.get(str).versionCode = i2;
            this.downloadInfoDao.updateVersionCodeByPackageName(str, i2);
        }
    }

    /**
     * Stores the downloaded length as the task's progress.
     */
    public void updateDownloadedBytes(String str, long j2) {
        if (this.downloadInfos.containsKey(str)) {
            this.downloadInfos.get(str).progress = j2;
            this.downloadInfoDao.updateDownloadLengthByPackageName(str, j2);
        }
    }

    /**
     * Stores the task's total length as the record's size.
     */
    public void updateTotalSize(String str, long j2) {
        if (this.downloadInfos.containsKey(str)) {
            this.downloadInfos.get(str).size = j2;
            this.downloadInfoDao.updateTotalLengthByPackageName(str, j2);
        }
    }

    /**
     * Reaching DOWNLOAD_FINISH also records the download-finish analytics event with the record's
     * name.
     */
    public void updateStatus(String str, int i2) {
        if (this.downloadInfos.containsKey(str)) {
            this.downloadInfos.get(str).status = i2;
            this.downloadInfoDao.updateStateByPackageName(str, i2);
            if (i2 == InstallState.DOWNLOAD_FINISH.code) {
                Analytics.trackAppEvent("nox_download_finish", str, this.downloadInfos.get(str).name);
            }
        }
    }

    /**
     * Wraps a new TaskHandler over the shared listeners map in a DownloadTaskListener. If the
     * package has a task, any previous callback is detached, the new one is registered and the
     * task is enqueued with it. Otherwise nothing is registered or enqueued.
     */
    public final void attachTaskCallback(DownloadTask downloadTask, String str) {
        TaskHandler taskHandler = new TaskHandler(this.listeners, str);
        DownloadTaskListener downloadCallback = new DownloadTaskListener(taskHandler);
        if (this.tasks.containsKey(str)) {
            clearDownloadState(str);
            this.taskListeners.put(str, downloadCallback);
            if (downloadTask != null) {
                downloadTask.enqueue(downloadCallback);
            }
        }
    }

    /**
     * The cancel happens only for a non-null task. The map entry is removed in every case.
     */
    public final void stopTask(String str) {
        DownloadTask downloadTask;
        if (this.tasks.containsKey(str) && (downloadTask = this.tasks.get(str)) != null) {
            downloadTask.cancel();
        }
        this.tasks.remove(str);
    }

    /**
     * Stopping first keeps the previous task from running on with no map entry to reach it.
     */
    public final void putTask(String str, DownloadTask downloadTask) {
        stopTask(str);
        this.tasks.put(str, downloadTask);
    }

    /**
     * Deleting first replaces both the map entry and the DAO row, so each package keeps one
     * record.
     */
    public final void saveDownloadInfo(DownloadInfo downloadInfo, String str) {
        deleteDownloadInfo(str);
        this.downloadInfos.put(str, downloadInfo);
        this.downloadInfoDao.save(downloadInfo);
    }

    /**
     * A case-insensitive substring test. ".apk" is checked first, so "x.APK" gives ".apk".
     * "a.xapk" does not contain ".apk" and gives ".xapk". A URL containing neither falls back to
     * ".apk".
     */
    public final String getApkExtension(String str) {
        if (str.toLowerCase().contains(".apk")) {
            return ".apk";
        }
        return str.toLowerCase().contains(".xapk") ? ".xapk" : ".apk";
    }

    /**
     * For each server entry with a package name, a local record with the same channel, status
     * INSTALL_FINISH or UPGRADE, and a lower version code is marked UPGRADE. A new record built
     * from the server data is then stored in pendingInfos. For example, local 10 and server 12
     * give UPGRADE with a pending versionCode of 12. The local record keeps its old version and
     * URL.
     */
    public final void markUpgrades(AppsInfoViewBean appsInfoViewBean) {
        List<AppsInfoViewBean.AppInfoViewBean> appInfoViewBeanList = appsInfoViewBean.getAppInfoViewBeanList();
        for (int i2 = 0; i2 < appInfoViewBeanList.size(); i2++) {
            if (appInfoViewBeanList.get(i2).getPackageName() != null) {
                String packageName = appInfoViewBeanList.get(i2).getPackageName();
                long channelId = appInfoViewBeanList.get(i2).getChannelId();
                int versionCode = appInfoViewBeanList.get(i2).getVersionCode();
                if (this.downloadInfos.containsKey(packageName) && this.downloadInfos.get(packageName).channelId == channelId && (this.downloadInfos.get(packageName).status == InstallState.INSTALL_FINISH.code || this.downloadInfos.get(packageName).status == InstallState.UPGRADE.code) && this.downloadInfos.get(packageName).versionCode < versionCode) {
                    updateStatus(packageName, InstallState.UPGRADE.code);
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.gameId = (int) appInfoViewBeanList.get(i2).getGameId();
                    downloadInfo.name = appInfoViewBeanList.get(i2).getName();
                    downloadInfo.packageName = appInfoViewBeanList.get(i2).getPackageName();
                    downloadInfo.logo = appInfoViewBeanList.get(i2).getLogo();
                    downloadInfo.channelId = (int) appInfoViewBeanList.get(i2).getChannelId();
                    downloadInfo.gameIntroduction = appInfoViewBeanList.get(i2).getGameIntroduction();
                    downloadInfo.downloadUrl = appInfoViewBeanList.get(i2).getDownloadUrl();
                    downloadInfo.versionCode = versionCode;
                    downloadInfo.status = InstallState.UPGRADE.code;
                    if (this.pendingInfos.containsKey(packageName)) {
                        this.pendingInfos.remove(packageName);
                    }
                    this.pendingInfos.put(packageName, downloadInfo);
                }
            }
        }
    }
}
