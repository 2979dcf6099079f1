/*
 * Starts downloading the upgrade when its button's retry action fires, then logs the tap under
 * page_update with the package name and app name.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;

public class UpdateClickListener extends ActionClickListener {
  public final DownloadInfo task;

  public UpdateClickListener(UpgradeAdapter upgradeAdapter, DownloadInfo upgradeInfo) {
    this.task = upgradeInfo;
  }

  @Override
  public void onRetryClick(View v) {
    DownloadManager.getInstance().startDownload(task);
    Analytics.trackAppClick(
        "page_update", "pos_btn_update", task.packageName, task.name);
  }
}
