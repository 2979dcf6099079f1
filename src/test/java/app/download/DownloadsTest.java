package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.App2;
import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;
import app.download.manager.RefreshDownloadsTask;
import app.fragment.DownloadFragment;
import app.fragment.DownloadListFragment;
import app.fragment.DownloadListFragment2;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.database.DownloadInfoDataBase;
import com.telvovex.appcenter.ui.activities.DownloadManagerActivity;
import com.telvovex.appcenter.ui.activities.StandIn;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Downloads, installs and the download manager screen against the stand-in server and the installer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String PACKAGE = "com.example.game.bladestorm";

    private AppServer server;
    private Application app;
    private String base;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        App2.getInstance().application = app;
        // singletons of an earlier test hold that test's application
        DownloadInfoDataBase.instance = null;
        // with room on the device's storage (okdownload checks before it allocates the file)
        StandIn.freshDownloads();
        server = AppServer.start(app.getString(R.string.api_base_url));
        base = app.getString(R.string.api_base_url).replaceAll("/$", "");
    }

    @After
    public void stop() {
        server.stop();
    }

    private DownloadInfo game(String packageName) {
        DownloadInfo info = new DownloadInfo();
        info.packageName = packageName;
        info.name = "Blade Storm";
        info.channelId = 1;
        info.versionCode = 101;
        info.downloadUrl = base + "/apk/" + packageName + ".apk";
        return info;
    }

    private int status(String packageName) {
        DownloadInfo info = DownloadManager.getInstance().downloadInfos.get(packageName);
        return info == null ? -1 : info.status;
    }

    private int installedVersion(String packageName) {
        try {
            return app.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** An installed game of the given version with its finished row, as the app finds it at start. */
    private void installed(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        DownloadInfo row = game(PACKAGE);
        row.versionCode = versionCode;
        row.status = InstallState.INSTALL_FINISH.code;
        DownloadManager.getInstance().downloadInfoDao.save(row);
        new RefreshDownloadsTask(DownloadManager.getInstance()).run();
    }

    private static RecyclerView list(DownloadManagerActivity activity, int tab) {
        activity.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tab == 0 ? ((DownloadListFragment2) activity.fragments.get(tab)).recyclerView
                : tab == 1 ? ((DownloadListFragment) activity.fragments.get(tab)).listView
                : ((DownloadFragment) activity.fragments.get(tab)).recyclerView;
        StandIn.layOut(list, 1080, 1920);
        return list;
    }

    @Test
    public void downloadRunsToTheFileAndTheInstall() throws Exception {
        DownloadManager.getInstance().startDownload(game(PACKAGE));

        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.INSTALL_FINISH.code));
        File file = new File(DownloadManager.getInstance().downloadInfos.get(PACKAGE).filePath);
        assertEquals(64 * 1024, file.length());
        assertEquals(101, installedVersion(PACKAGE));
        assertTrue(server.fetched.contains("/apk/" + PACKAGE + ".apk"));
    }

    @Test
    public void pausedDownloadContinuesOnResume() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        manager.startDownload(game(PACKAGE));
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOADING.code));

        manager.pauseDownload(PACKAGE);
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOAD_PAUSE.code));
        assertEquals(-1, installedVersion(PACKAGE));
        manager.resumeDownload(PACKAGE);

        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.INSTALL_FINISH.code));
        assertEquals(64 * 1024, new File(manager.downloadInfos.get(PACKAGE).filePath).length());
        assertEquals(101, installedVersion(PACKAGE));
    }

    @Test
    public void aDownloadStoppedByARestartResumesFromItsSavedRow() throws Exception {
        DownloadManager.getInstance().startDownload(game(PACKAGE));
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOADING.code));
        DownloadManager.getInstance().pauseDownload(PACKAGE);
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOAD_PAUSE.code));
        // the process ends while its row still says downloading
        DownloadManager.getInstance().downloadInfoDao.updateStateByPackageName(PACKAGE, InstallState.DOWNLOADING.code);

        // a new process: the manager reads its rows back, the running one now paused
        DownloadManager.instance = null;
        new RefreshDownloadsTask(DownloadManager.getInstance()).run();
        assertEquals(InstallState.DOWNLOAD_PAUSE.code, status(PACKAGE));
        DownloadManager.getInstance().resumeDownload(PACKAGE);

        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.INSTALL_FINISH.code));
        assertEquals(64 * 1024, new File(DownloadManager.getInstance().downloadInfos.get(PACKAGE).filePath).length());
        assertEquals(101, installedVersion(PACKAGE));
    }

    @Test
    public void cancelInTheDownloadTabRemovesThePausedRowAndItsFile() throws Exception {
        DownloadManager manager = DownloadManager.getInstance();
        manager.startDownload(game(PACKAGE));
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOADING.code));
        manager.pauseDownload(PACKAGE);
        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.DOWNLOAD_PAUSE.code));
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = list(activity, DownloadManagerActivity.DownloadTab.DONWLOAD.value);
        assertEquals("Blade Storm", ((TextView) list.getChildAt(0).findViewById(R.id.videoTitle)).getText().toString());

        File file = new File(manager.downloadInfos.get(PACKAGE).filePath);
        assertTrue(file.exists());

        list.getChildAt(0).findViewById(R.id.cancel_button).performClick();

        assertFalse(file.exists());
        assertNull(manager.downloadInfos.get(PACKAGE));
        assertTrue(manager.downloadInfoDao.getAll().isEmpty());
        assertFalse(manager.tasks.containsKey(PACKAGE));
    }

    @Test
    public void newerServerVersionShowsInTheUpdateTabAndItsButtonUpdates() throws Exception {
        installed(100);
        DownloadManager manager = DownloadManager.getInstance();
        assertTrue(StandIn.await(() -> manager.pendingInfos.containsKey(PACKAGE)));
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = list(activity, DownloadManagerActivity.DownloadTab.UPDATE.value);
        View row = list.getChildAt(0);
        assertEquals("Blade Storm", ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        row.findViewById(R.id.item_download_button).performClick();

        assertTrue(StandIn.await(() -> status(PACKAGE) == InstallState.INSTALL_FINISH.code));
        assertEquals(101, installedVersion(PACKAGE));
        assertFalse(manager.pendingInfos.containsKey(PACKAGE));
    }

    @Test
    public void clearHistoryHidesFinishedRows() throws Exception {
        installed(101);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = list(activity, DownloadManagerActivity.DownloadTab.INSTALLED.value);
        assertEquals("Blade Storm", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        activity.clearHistoryText.performClick();
        list = list(activity, DownloadManagerActivity.DownloadTab.INSTALLED.value);

        assertEquals(null, list.getChildAt(0).findViewById(R.id.title));
        assertFalse(DownloadManager.getInstance().downloadInfoDao.getAll().get(0).visible);
    }

    @Test
    public void failedDownloadShowsTheFailureAndInstallsNothing() throws Exception {
        String missing = "com.example.game.missing";
        DownloadManager.getInstance().startDownload(game(missing));

        assertTrue(StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(app.getString(R.string.download_install_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, status(missing));
        assertEquals(-1, installedVersion(missing));
    }
}
