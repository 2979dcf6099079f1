package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;

import app.download.manager.DownloadManager;

import com.telvovex.appcenter.R;

/**
 * Opens an installed game from the download list.
 */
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
        if (!Analytics.a((CharSequence) packageName) && AppUtils.isAppInstalled(packageName)) {
            Analytics.m(packageName);
        } else {
            DownloadManager.getInstance().cancelDownload(packageName);
            Analytics.l(owner.context.getResources().getString(R.string.is_uninstall));
        }

        // Both events are logged whether the launch ran or not.
        Analytics.a("page_installed", "pos_btn_open_game", packageName, appName);
        Analytics.d("nox_open_app", packageName, appName);

    }
}
