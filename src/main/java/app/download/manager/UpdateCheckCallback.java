/*
 * Receives the update-service reply on the main thread and converts it to update data, stored on
 * the shared UpdateManager. From that data it builds an UpdateConfig and passes it to
 * UpdateManager.initUpdate, unless the offered version name matches the one saved as ignored. A
 * null conversion result means there is no update, and only a manual check then tells the user
 * with a toast.
 */
package app.download.manager;

import android.content.Context;
import android.content.SharedPreferences;

import base.util.Analytics;

import app.App2;
import app.install.AppHelper;
import app.download.listener.UpdateConfig;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UpdateInfoBean;
import com.telvovex.appcenter.ui.entities.ViewBeanConvert;

import io.reactivex.functions.Consumer;

/**
 * Handles the update service response and starts the update if needed.
 */
public class UpdateCheckCallback implements Consumer {
    public final UpdateCheckTask task;

    public UpdateCheckCallback(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object o) {
        // The query emits UpdateInfoBean values; any other type would throw on this cast.
        onUpdateInfoSuccess((UpdateInfoBean) o);
    }

    private void onUpdateInfoSuccess(UpdateInfoBean updateInfoBean) {
        // The converted data is kept on the manager rather than locally, so later steps there can
        // read it; each reply replaces it.
        task.updateManager.updateData = ViewBeanConvert.updateInfoBean2UpdateDataBean(updateInfoBean);
        if (task.updateManager.updateData != null) {
            UpdateConfig.UpdateConfigBuilder updateConfigBuilder = new UpdateConfig.UpdateConfigBuilder();
            updateConfigBuilder.downloadUrl = task.updateManager.updateData.getDownloadUrl();
            updateConfigBuilder.versionCode = task.updateManager.updateData.getVersionCode();
            updateConfigBuilder.versionName = task.updateManager.updateData.getVersionName();
            updateConfigBuilder.title = task.updateManager.updateData.getTitle();
            updateConfigBuilder.updateType = task.updateManager.updateData.getUpdateType();
            updateConfigBuilder.content = task.updateManager.updateData.getContent();
            updateConfigBuilder.size = AppHelper.formatSize(task.updateManager.updateData.getSize());
            updateConfigBuilder.path = task.updateManager.updateData.getPath();
            // The force-update flag becomes exitWhenCancel, which makes UpdateManager.onCancel
            // quit the app instead of just closing the dialog.
            updateConfigBuilder.exitWhenCancel = task.updateManager.updateData.getIsForceUpdate();
            updateConfigBuilder.md5 = task.updateManager.updateData.getMd5();
            updateConfigBuilder.releaseTime = task.updateManager.updateData.getReleaseTime();
            UpdateConfig config = new UpdateConfig(updateConfigBuilder);
            SharedPreferences mPreferences = App2.getInstance().application.getSharedPreferences("com.telvovex.appcenter.prefs", Context.MODE_PRIVATE);
            // "NULL" is the default when no version has been saved as ignored, which the check
            // below tests for.
            String notifyVersionName = mPreferences.getString("ignore_edition", "NULL");
            // manual check, no ignored version, or a version other than the ignored one
            if (task.manual || notifyVersionName.equals("NULL") || !notifyVersionName.equals(config.versionName)) {
                task.updateManager.initUpdate(task.context, config);
            }
        } else {
            if (task.manual)
                Analytics.showToast(task.context.getResources().getString(R.string.update_latest));
        }
    }
}
