/*
 * Opens an installed app from a download row when its skip action is clicked, and logs the open
 * attempt either way.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import app.download.manager.DownloadManager;

import com.telvovex.appcenter.R;

public class OpenGameAction extends ActionClickListener {
    public final DownloadAdapter owner;
    public final String packageName;
    public final String appName;
    public OpenGameAction(DownloadAdapter owner, String packageName, String appName) {
        this.owner = owner;
        this.packageName = packageName;
        this.appName = appName;
    }
    @Override
    public void onSkipClick(View v) {
        // 启动游戏
        if (!Analytics.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
            Analytics.launchPackage(packageName);
        } else {
            DownloadManager.getInstance().cancelDownload(packageName);
            Analytics.showToast(owner.context.getResources().getString(R.string.is_uninstall));
        }

        Analytics.trackAppClick("page_installed", "pos_btn_open_game", packageName, appName);
        Analytics.trackAppEvent("nox_open_app", packageName, appName);

    }
}
