/*
 * Handles a tap on a download row's cancel button: it asks the DownloadManager singleton to cancel
 * the task stored under taskKey, then logs a cancel event and a download-page click, both tagged
 * with the key and the task name.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelDownloadClickListener implements View.OnClickListener {

    public final String taskKey;
    public final DownloadInfo task;

    public CancelDownloadClickListener(DownloadListAdapter downloadListAdapter, String taskKey, DownloadInfo task) {
        this.taskKey = taskKey;
        this.task = task;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DownloadManager.getInstance().cancelDownload(taskKey);
        // The name comes from the instance captured at bind time, so the events still carry it
        // after cancellation.
        Analytics.trackAppEvent("nox_download_cancel",
                this.taskKey, this.task.name);
        Analytics.trackAppClick("page_download",
                "pos_btn_cancel_download",
                this.taskKey, this.task.name);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
