/*
 * Starts installing a downloaded package file, then polls on the manager's main-thread handler
 * until the package is installed or time runs out. On success it stores the installed version code
 * and calls onInstallFinished. When pendingInfos holds an upgrade for the same channel, the
 * installed version must first reach the pending version. On timeout, listeners get
 * onInstallTimeout, the package is removed from the manager and a failure toast is shown.
 */
package app.download.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import base.util.Analytics;

import app.App2;
import app.download.listener.DownloadListener;
import app.install.AppHelper;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import com.telvovex.appcenter.R;

public class InstallTask implements Runnable {
    public final File apkFile;
    public final DownloadManager manager;
    public final String packageName;

    public InstallTask(DownloadManager downloadManager, File file, String str) {
        this.manager = downloadManager;
        this.apkFile = file;
        this.packageName = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        String absolutePath = this.apkFile.getAbsolutePath();
        // The path is rewritten to the "/sdcard/" form before it is passed to installApk.
        if (absolutePath.contains("/storage/emulated/0/")) {
            absolutePath = absolutePath.replace("/storage/emulated/0/", "/sdcard/");
        }
        AppHelper.installApk(App2.getInstance().application, absolutePath);
        // Polls every 4 seconds, for up to 5 minutes, until the package is installed.
        this.manager.handler.post(new Runnable() {
            // Shared by both waiting branches. It is checked before adding 4000, so up to 75
            // delayed reruns happen (0 to 300000 ms), and the next run times out.
            public long waitedMillis = 0;

            @Override // java.lang.Runnable
            public void run() {
                if (AppHelper.isPackageInstalled(App2.getInstance().application, InstallTask.this.packageName)) {
                    Context context = App2.getInstance().application;
                    String installedPackage = InstallTask.this.packageName;
                    int packageVersion;
                    if (installedPackage != null) {
                        PackageManager packageManager = context.getPackageManager();
                        try {
                            // A lookup failure leaves the version at 0 rather than stopping, so
                            // the install still completes.
                            packageVersion = packageManager.getPackageInfo(installedPackage, 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            packageVersion = 0;
                        }
                    } else {
                        packageVersion = 0;
                    }
                    // The installed version is compared only when a pending upgrade exists for the
                    // same channel. Otherwise any installed version counts as done.
                    if (InstallTask.this.manager.pendingInfos.containsKey(InstallTask.this.packageName) && InstallTask.this.manager.downloadInfos.get(InstallTask.this.packageName).channelId == InstallTask.this.manager.pendingInfos.get(InstallTask.this.packageName).channelId && packageVersion != -1) {
                        // With pending 12 and installed still 10, only the old app is present, so
                        // polling continues until the new version appears or time runs out.
                        if (packageVersion < InstallTask.this.manager.pendingInfos.get(InstallTask.this.packageName).versionCode) {
                            if (this.waitedMillis < 300000) {
                                this.waitedMillis += 4000;
                                InstallTask.this.manager.handler.postDelayed(this, 4000L);
                                return;
                            } else {
                                if (InstallTask.this.manager.listeners.containsKey(InstallTask.this.packageName)) {
                                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) InstallTask.this.manager.listeners.get(InstallTask.this.packageName);
                                    for (int i2 = 0; i2 < copyOnWriteArrayList.size(); i2++) {
                                        ((DownloadListener) copyOnWriteArrayList.get(i2)).onInstallTimeout();
                                    }
                                }
                                InstallTask.this.manager.removeTask(InstallTask.this.packageName);
                                Analytics.showToast(App2.getInstance().application.getResources().getString(R.string.download_install_failed));
                                return;
                            }
                        }
                        // Once the pending version is reached, the upgrade no longer needs
                        // tracking.
                        if (InstallTask.this.manager.pendingInfos.containsKey(InstallTask.this.packageName)) {
                            InstallTask.this.manager.pendingInfos.remove(InstallTask.this.packageName);
                        }
                    }
                    // Stores the version actually installed before onInstallFinished, which acts
                    // only if the package has a task but no callback.
                    InstallTask.this.manager.updateVersionCode(InstallTask.this.packageName, packageVersion);
                    InstallTask.this.manager.onInstallFinished(InstallTask.this.packageName);
                    return;
                }
                // Package not installed yet, so it is retried on the same 4-second schedule.
                long j2 = this.waitedMillis;
                if (j2 < 300000) {
                    this.waitedMillis = j2 + 4000;
                    InstallTask.this.manager.handler.postDelayed(this, 4000L);
                    return;
                }
                // Listeners receive onInstallTimeout here and then onDelete from removeTask.
                if (InstallTask.this.manager.listeners.containsKey(InstallTask.this.packageName)) {
                    CopyOnWriteArrayList copyOnWriteArrayList2 = (CopyOnWriteArrayList) InstallTask.this.manager.listeners.get(InstallTask.this.packageName);
                    for (int i3 = 0; i3 < copyOnWriteArrayList2.size(); i3++) {
                        ((DownloadListener) copyOnWriteArrayList2.get(i3)).onInstallTimeout();
                    }
                }
                InstallTask.this.manager.removeTask(InstallTask.this.packageName);
                Analytics.showToast(App2.getInstance().application.getResources().getString(R.string.download_install_failed));
            }
        });
    }
}
