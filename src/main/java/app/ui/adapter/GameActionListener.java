/*
 * Sends two button actions for one package to the DownloadManager singleton: the open-app action
 * resumes that package's download and the start action pauses it; the adapter argument is not
 * kept.
 */
package app.ui.adapter;

import android.view.View;

import app.download.manager.DownloadManager;

public class GameActionListener extends ActionClickListener {
    public final String packageName;

    public GameActionListener(DownloadListAdapter downloadListAdapter, String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void onOpenAppClick(View v) {
        DownloadManager.getInstance().resumeDownload(packageName);
    }

    @Override
    public void onStartClick(View v) {
        DownloadManager.getInstance().pauseDownload(packageName);
    }
}
