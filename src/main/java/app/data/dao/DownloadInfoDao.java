/*
 * Declares the reads and writes on the downloadInfo table: one insert, a full read, deletes keyed
 * by package name or state, and single-column updates keyed by package name or by state, where
 * callers pass the match value and the new value.
 */
package app.data.dao;

import app.data.model.DownloadInfo;

import java.util.List;

/**
 * Queries on the downloadInfo table; DownloadInfoDaoImpl runs each on its prepared statement.
 */
public interface DownloadInfoDao {
    void save(DownloadInfo downloadInfo);

    List<DownloadInfo> getAll();

    void deleteByPackageName(String packageName);

    void deleteByState(int state);

    void updateStateByPackageName(String packageName, int state);

    void updateDownloadLengthByPackageName(String packageName, long downloadLength);

    void updateTotalLengthByPackageName(String packageName, long totalLength);

    void updateStateByState(int newState, int oldState);

    void updateVersionCodeByPackageName(String packageName, int versionCode);

    void updateShowFinishedByState(boolean showFinished, int state);
}
