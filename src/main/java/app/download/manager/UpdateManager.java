/*
 * Drives the self-update flow, starting with checkUpdate, which collects the installed version
 * code and any loaded Tinker patch version and queues an UpdateCheckTask. The reply comes back
 * through initUpdate, which applies or downloads a patch without UI (type 2) or shows
 * UpdateDialogFragment (type 1). From the dialog, startDownload reuses an already downloaded apk
 * or fetches one with OkDownload; progress reaches onProgress through TaskHandler.
 * handleDownloadedFile checks the MD5, then installs the apk or passes the patch to Tinker. The
 * context is held weakly, and initUpdate must set it before any dialog or download method runs.
 */
package app.download.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import base.util.Analytics;

import app.App2;
import app.download.dispatch.DownloadTaskListener;
import app.download.dispatch.Md5Utils;
import app.download.dispatch.TaskHandler;
import app.download.listener.UpdateConfig;
import app.download.marker.DownloadMarkerB;
import app.update.dialog.UpdateDialogFragment;
import app.install.AppHelper;

import com.liulishuo.okdownload.DownloadTask;
import com.telvovex.appcenter.api.entities.UpdateInfoBean;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Checks for updates, downloads and installs a new apk or loads a Tinker patch.
 */
public class UpdateManager implements DownloadMarkerB {
    /**
     * Static, so it carries across manager instances; checkUpdate reads it with exitWhenCancel to
     * hold back automatic checks while an optional update dialog is open.
     */
    public static boolean dialogShowing;
    public static int exitWhenCancel;
    public static int updateType;

    /**
     * Set by initUpdate; the other methods reach the context only through this reference.
     */
    public WeakReference<Context> contextRef;
    public DownloadTask downloadTask;
    public DownloadTaskListener downloadListener;
    public UpdateConfig updateConfig;
    public UpdateDialogFragment updateDialog;
    /**
     * Runs UpdateCheckTask; the task only subscribes, so the network request itself runs on the io
     * scheduler.
     */
    public final Executor executor = Executors.newFixedThreadPool(2);
    public UpdateInfoBean.DataBean updateData;
    /**
     * lastUpdateTime and downloadedBytes form the measuring window that onProgress uses for
     * download speed.
     */
    public long lastUpdateTime = 0;
    public long downloadedBytes;

    /**
     * Opens the system package installer for the apk. From Android N a file URI cannot be handed
     * to another app, so a FileProvider URI with read permission is used. From O the app must also
     * be allowed to request installs; otherwise the dialog asks for that permission and this call
     * installs nothing.
     */
    public void installApk(File file) {
        try {
            Context context = contextRef.get();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        if (updateDialog!=null)
                            updateDialog.requestInstallPermission();
                        return;
                    }
                }
                uri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getPackageName() + ".fileProvider", file);
                
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets the installer start from a context that may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查更新
     */
    public void checkUpdate(Context context, boolean manual) {
        // An automatic check is skipped while a non-forced update dialog is showing; manual checks
        // and forced updates get past this guard.
        if (!manual && dialogShowing && exitWhenCancel == 0) {
            return;
        }
        int localVersionCode = Integer.valueOf(AppHelper.getVersionCode(context));
        int patchVersion = 0;
        StringBuilder sb = new StringBuilder();
        // When a Tinker patch is loaded, its patchVersion from the package config is sent with the
        // request; otherwise 0 is sent.
        Tinker instance = Tinker.with(App2.getInstance().application);
        if (instance.isTinkerLoaded()) {
            sb.append(String.format("[patch is loaded] \n"));
            sb.append(String.format("[TINKER_ID] %s \n", instance.getTinkerLoadResultIfPresent().getPackageConfigByName("TINKER_ID")));
            sb.append(String.format("[packageConfig patchMessage] %s \n", instance.getTinkerLoadResultIfPresent().getPackageConfigByName("patchMessage")));
            sb.append(String.format("[packageConfig patchVersion] %s \n", instance.getTinkerLoadResultIfPresent().getPackageConfigByName("patchVersion")));
            sb.append(String.format("[TINKER_ID Rom Space] %d k \n", instance.getPatchDirectory() == null ? 0L : SharePatchFileUtil.getFileOrDirectorySize(instance.getPatchDirectory()) / 1024L)); //KB

            patchVersion = Integer.valueOf(instance.getTinkerLoadResultIfPresent().getPackageConfigByName("patchVersion"));

        } else {
            sb.append(String.format("[TINKER_ID] %s \n", ShareTinkerInternals.getManifestTinkerID(App2.getInstance().application)));
        }
        sb.toString();
        // The check runs on the executor, and its result returns later through
        // UpdateCheckCallback.
        executor.execute(new UpdateCheckTask(this, localVersionCode, patchVersion, manual, context));
    }


    /**
     * 查找下载文件夹下是否有新版本
     */
    public final File findNewerApk(String s) {
        // Looks in the BaseApk folder for an apk named package name + target version code +
        // ".apk"; for example, code 35 gives <package>35.apk. The file is returned only if the
        // archive parses and its version code is above the installed one. A missing file, an
        // unreadable archive, an equal or older version, or any exception gives null.
        File file;
        try {
            Context context = contextRef.get();
            file = TextUtils.isEmpty(s) ?
                    new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + File.separator + "BaseApk"), context.getPackageName() + updateConfig.versionCode + ".apk")
                    :
                    new File(context.getExternalFilesDir(s + File.separator + "BaseApk"), context.getPackageName() + updateConfig.versionCode + ".apk");
            if (file == null) return null;
            if (!file.isFile()) return null;
            PackageInfo pinfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (pinfo != null) {
                long apkVersionCode;
                // From Android P the version code is a long; older releases use the int field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    apkVersionCode = pinfo.getLongVersionCode();
                } else {
                    apkVersionCode = pinfo.versionCode;
                }
                long versionCode = 0;
                try {
                    context = contextRef.get();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        versionCode = packageInfo.getLongVersionCode();
                    } else {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Only a strictly newer archive counts; if the installed version cannot be read it
                // stays 0, so any parsed archive qualifies.
                if (apkVersionCode > versionCode) return file;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Acts on a finished download by updateConfig.updateType: 1 opens the installer for a full
     * apk, 2 hands the file to Tinker as a patch, and other types do nothing.
     */
    public void handleDownloadedFile(File file) {
        try {
            if (file == null) {
                return;
            }
            // The MD5 is checked only when the config provides one; on a mismatch nothing is
            // installed.
            if (!TextUtils.isEmpty(updateConfig.md5)) {
                if (!Md5Utils.verifyMd5(updateConfig.md5, file)) return;
            }
            int updateType = updateConfig.updateType;
            // 1: full apk, 2: Tinker patch
            if (updateType == 1) {
                installApk(file);
            } else if (updateType == 2) {
                try {
                    Context context1 = contextRef.get();
                    TinkerInstaller.onReceiveUpgradePatch(context1, file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the config and the shared static flags, then acts on updateType: 2 applies a patch
     * without UI, 1 shows the update dialog, and anything else does nothing. For type 1 the
     * context must be a FragmentActivity, because the dialog needs its fragment manager.
     */
    public void initUpdate(Context context, UpdateConfig appUpdate) {
        contextRef = new WeakReference<>(context);
        if (context == null) {
            throw new NullPointerException("UpdateManager======context不能为null");
        }
        if (appUpdate == null) {
            throw new NullPointerException("UpdateManager======appUpdate不能为null，请配置相关更新信息！");
        }
        this.updateConfig = appUpdate;
        updateType = appUpdate.updateType;
        exitWhenCancel = appUpdate.exitWhenCancel;
        switch (updateType) {
            default:
                break;
            case 2: {
                // A patch shows no dialog, so automatic checks are no longer held back.
                dialogShowing = false;
                String downloadDir = updateConfig.downloadDir;
                String versionCode = updateConfig.versionCode + "";
                String versionName = appUpdate.versionName;
                File file;
                try {
                    // A patch already downloaded for this version, named patch_ + versionName +
                    // versionCode + .patch, is applied at once instead of downloaded again;
                    // versionName 2.1 with code 35 gives patch_2.135.patch.
                    file = new File(contextRef.get().getExternalFilesDir(TextUtils.isEmpty(downloadDir) ?
                            Environment.DIRECTORY_DOWNLOADS + File.separator + "Patch"
                            :
                            downloadDir + File.separator + "Patch"), "patch_" + versionName + versionCode + ".patch");
                    if (file != null && file.isFile()) {

                    } else {
                        file = null;
                    }
                } catch (Exception e) {
                    file = null;
                }
                if (file != null) {
                    TinkerInstaller.onReceiveUpgradePatch(contextRef.get(), file.getAbsolutePath());
                } else {
                    try {
                        Context context1 = contextRef.get();
                        if (context1 != null) {
                            // A missing patch URL throws here and is caught below, so no download
                            // starts.
                            String patchUrl = Objects.requireNonNull(updateConfig.patchUrl);
                            File patchDir = context1.getExternalFilesDir(TextUtils.isEmpty(updateConfig.downloadDir) ?
                                    Environment.DIRECTORY_DOWNLOADS + File.separator + "Patch" :
                                    updateConfig.downloadDir + File.separator + "Patch");
                            if (patchDir != null) {
                                Uri uri = Uri.fromFile(patchDir);
                                String fileName = "patch_" + updateConfig.versionName + updateConfig.versionCode + ".patch";
                                // The patch is saved to the same Patch folder and under the same
                                // name searched above, so a later check finds it; TaskHandler
                                // routes the download events back to this manager.
                                downloadTask = new DownloadTask(patchUrl, uri, 0, 4096, 16384, 65536, 2000, true, 30, null,
                                        fileName, false, false, null, null, null);
                                TaskHandler taskHandler = new TaskHandler(this);
                                downloadListener = new DownloadTaskListener(taskHandler);
                                downloadTask.enqueue(downloadListener);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 1: {

                // Set before showing, so checkUpdate holds back automatic checks while the dialog
                // is up.
                dialogShowing = true;
                Bundle bundle = new Bundle();
                bundle.putParcelable("appUpdate", appUpdate);
                UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                updateDialogFragment.setArguments(bundle);
                // The dialog is kept so later progress, permission and dismiss calls reach it.
                updateDialog = updateDialogFragment.setPresenter(this);
                updateDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager(), "UpdateManager");
                break;
            }

        }

    }

    /**
     * Receives the percent for the progress bar and the byte count of the latest chunk. The speed
     * text refreshes only after more than 300 ms: bytes gathered since the last refresh divided by
     * elapsed seconds, so 600000 bytes over 400 ms shows 1500000 bytes/s. The first call starts
     * with lastUpdateTime 0 and no bytes, so it shows 0 and opens the window.
     */
    public void onProgress(int value, long downloadProgress) {
        if (updateDialog != null) {
            updateDialog.setDownloadProgress(value);
            if (System.currentTimeMillis() - lastUpdateTime > 300) {
                long speed = 0;
                if (downloadedBytes > 0)
                    speed = (long) ((float) downloadedBytes / ((float) (System.currentTimeMillis() - lastUpdateTime) / 1000));
                String downloadSpeed = AppHelper.formatSize(speed);
                updateDialog.setStatusText(downloadSpeed);
                lastUpdateTime = System.currentTimeMillis();
                downloadedBytes = 0;
            }
            // The chunk is added after the refresh, so it counts toward the next window.
            downloadedBytes += downloadProgress;
        }
    }


    /**
     * Dismisses only a dialog that is shown and whose activity is not finishing; the held context
     * is cast to Activity here.
     */
    public final void dismissDialog() {
        if (updateDialog != null && updateDialog.shown) {
            if (contextRef.get() != null && !((Activity) contextRef.get()).isFinishing())
                updateDialog.dismissDialog();
        }
    }

    /**
     * The dialog is dismissed first, while the activity is still alive; the user is then sent to
     * the home screen, the activity is finished and the process ends.
     */
    public void exitApp() {
        dismissDialog();
        Intent MyIntent = null;
        if (contextRef.get() != null) {
            MyIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            contextRef.get().startActivity(MyIntent);
            ((Activity) contextRef.get()).finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Opens the installer for the apk that findNewerApk finds, without the install-permission
     * check in installApk; the dialog is dismissed whether or not the install starts.
     */
    public void installDownloadedApk() {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        try {
            File file = findNewerApk(updateConfig.downloadDir);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                uri = FileProvider.getUriForFile(context.getApplicationContext(),
                        context.getPackageName() + ".fileProvider", file);
                
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissDialog();
        }
    }

    /**
     * Cancels any running download and dismisses the dialog, then quits the app when the update is
     * forced (exitWhenCancel nonzero).
     */
    public void onCancel() {
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        Analytics.trackClick("page_app_center_update", "pos_btn_cancel");
        dismissDialog();
        if (updateConfig.exitWhenCancel != 0) exitApp();
    }

    /**
     * Detaches the TaskHandler from the listener so later download events stop reaching this
     * manager; this happens only while the context is still held.
     */
    public void releaseDownloadListener() {
        if (contextRef.get() != null)
            downloadListener.handler = null;
    }

    /**
     * Reuses a newer apk already in the BaseApk folder. Otherwise it switches the dialog to its
     * progress view and downloads under the name that findNewerApk searches for, so a finished
     * download is found on the next attempt.
     */
    public void startDownload() {
        Analytics.trackClick("page_app_center_update", "pos_btn_update");
        File file = findNewerApk(updateConfig.downloadDir);
        if (file != null) {
            handleDownloadedFile(file);
        } else {
            updateDialog.showDownloadProgress();
            try {
                Context context1 = contextRef.get();
                if (context1 == null) return;
                // A missing download URL ends the attempt through the catch below.
                String downloadUrl = Objects.requireNonNull(updateConfig.getDownloadUrl());
                File apkDir = context1.getExternalFilesDir(
                                TextUtils.isEmpty(updateConfig.downloadDir) ?
                                        Environment.DIRECTORY_DOWNLOADS + File.separator + "BaseApk" :
                                        updateConfig.downloadDir + File.separator + "BaseApk"
                        );
                if (apkDir != null) {
                    Uri uri = Uri.fromFile(apkDir);
                    String s = context1.getPackageName();
                    s += updateConfig.versionCode;
                    s += ".apk";

                    downloadTask = new DownloadTask(downloadUrl, uri, 0, 4096, 16384, 65536, 2000, true, 30, null, s, false,
                            false, null, null, null);
                    TaskHandler taskHandler = new TaskHandler(this);
                    downloadListener = new DownloadTaskListener(taskHandler);
                    downloadTask.enqueue(downloadListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
