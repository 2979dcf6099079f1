/*
 * Cleans the stored download rows and reloads them into the manager's downloadInfos. Rows in
 * INSTALL_START or DOWNLOAD_PENDING are deleted, DOWNLOAD_PAUSE and DOWNLOADING rows are passed to
 * updateStateByState, and finished-install rows for packages that are no longer installed are
 * removed. The loaded packages and their channels are then sent to ImpressionReporter, and the
 * reply goes to markUpgrades on an IO thread.
 */
package app.download.manager;

import app.App2;
import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.install.AppHelper;
import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.ui.entities.AppsInfoViewBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RefreshDownloadsTask implements Runnable {
    public final DownloadManager manager;

    public RefreshDownloadsTask(DownloadManager downloadManager) {
        this.manager = downloadManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.manager.downloadInfoDao.deleteByState(InstallState.INSTALL_START.code);
        this.manager.downloadInfoDao.deleteByState(InstallState.DOWNLOAD_PENDING.code);
        this.manager.downloadInfoDao.updateStateByState(InstallState.DOWNLOAD_PAUSE.code, InstallState.DOWNLOADING.code);
        List<DownloadInfo> all = this.manager.downloadInfoDao.getAll();
        for (int i2 = 0; i2 < all.size(); i2++) {
            if (all.get(i2).status == InstallState.INSTALL_FINISH.code && !AppHelper.isPackageInstalled(App2.getInstance().application, all.get(i2).packageName)) {
                this.manager.downloadInfoDao.deleteByPackageName(all.get(i2).packageName);
            }
        }
        // Cleared and filled from a second read, so rows deleted above do not remain in the map.
        this.manager.downloadInfos.clear();
        List<DownloadInfo> all2 = this.manager.downloadInfoDao.getAll();
        // Maps each package name to its channel id, the form getAppsInfo takes.
        HashMap hashMap = new HashMap();
        for (int i3 = 0; i3 < all2.size(); i3++) {
            this.manager.downloadInfos.put(all2.get(i3).packageName, all2.get(i3));
            hashMap.put(all2.get(i3).packageName, Integer.valueOf(all2.get(i3).channelId));
        }
        // Subscribes and observes on the IO scheduler, so markUpgrades runs off the main thread.
        ImpressionReporter.getInstance().getAppsInfo(hashMap).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                RefreshDownloadsTask.this.manager.markUpgrades((AppsInfoViewBean) obj);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                // Errors while checking for upgrades are ignored.
            }
        });
    }
}
