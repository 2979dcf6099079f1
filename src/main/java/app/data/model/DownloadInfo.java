/*
 * Mutable record of one app download, with fields that start at -1 or an empty string until set.
 * DownloadManager keeps one per package name in memory and in the database. copyFrom copies only
 * the identity and source fields (ids, names, URL, logo, version, path, task id). It leaves rowId,
 * status, size, progress and the three flags as they were, and returns this so the call can be
 * chained.
 */
package app.data.model;

public class DownloadInfo {

    public Long rowId;

    public int status = -1;
    public int gameId = -1;
    public long taskId = -1;
    public String name = "";
    public String packageName = "";
    public String gameIntroduction = "";
    public String downloadUrl = "";
    public String logo = "";
    public long size = -1;
    public int channelId = 0;
    public int versionCode = -1;
    public long progress = -1;
    public String filePath = "";

    public boolean visible = true;
    public boolean cancelable = true;
    public boolean pausable = true;

    public DownloadInfo copyFrom(DownloadInfo downloadInfo) {
        this.channelId = downloadInfo.channelId;
        this.gameIntroduction = downloadInfo.gameIntroduction;
        this.downloadUrl = downloadInfo.downloadUrl;
        this.gameId = downloadInfo.gameId;
        this.logo = downloadInfo.logo;
        this.name = downloadInfo.name;
        this.packageName = downloadInfo.packageName;
        this.versionCode = downloadInfo.versionCode;
        this.filePath = downloadInfo.filePath;
        this.taskId = downloadInfo.taskId;
        return this;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isPausable() {
        return pausable;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
