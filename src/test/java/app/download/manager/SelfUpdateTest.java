package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import app.App2;
import app.api.ApiManager;
import app.download.dispatch.Md5Utils;
import app.install.AppHelper;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.StandIn;
import com.telvovex.appcenter.download.utils.DownloadFileProvider;
import com.telvovex.appcenter.ui.activities.HomeActivity;

import java.io.File;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Self-update as the app runs it: HomeActivity's check on resume (or the account screen's manual check) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    private Application app;
    private AppServer server;
    private ActivityController<HomeActivity> home;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the device's storage has room for the download (okdownload checks before it allocates the file)
        StandIn.freshDownloads();
        Robolectric.setupContentProvider(DownloadFileProvider.class);
        // a fresh process: no update dialog shown yet
        UpdateManager.dialogShowing = false;
        server = AppServer.start(app.getString(R.string.api_base_url));
    }

    @After
    public void stop() {
        if (home != null) home.close();
        if (server != null) server.stop();
        // the app's caches of its own version (and the device record that holds it) end with the process
        AppHelper.versionCode = "";
        ApiManager.instance = null;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        StandIn.await(() -> value.get() != null);
        return value.get();
    }

    private UpdateManager updateManager() {
        return App2.getInstance().updateManager;
    }

    /** Starts the home screen, whose resume runs the automatic check; waits for the server's answer. */
    private void startHome() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(await(() -> updateManager().updateData));
    }

    /** The user grants storage and taps Update on the dialog, and the download runs to its end. */
    private File confirmAndDownload() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        updateManager().updateDialog.forcedUpdateButton.performClick();
        File file = await(() -> updateManager().downloadTask != null && updateManager().downloadListener.handler == null
                ? updateManager().downloadTask.getFile() : null);
        assertNotNull(file);
        return file;
    }

    @Test
    public void newerVersionShowsNotesAndConfirmDownloadsChecksAndInstalls() throws Exception {
        startHome();
        UpdateManager manager = updateManager();
        assertTrue(manager.updateDialog.shown);
        assertEquals("Faster downloads.", manager.updateDialog.changelogText.getText().toString());
        assertTrue(manager.updateDialog.versionText.getText().toString().endsWith("1.1.0"));

        File apk = confirmAndDownload();
        assertEquals(app.getPackageName() + "2.apk", apk.getName());
        assertEquals("BaseApk", apk.getParentFile().getName());
        assertTrue(Md5Utils.verifyMd5(manager.updateConfig.md5, apk));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://" + app.getPackageName() + ".fileProvider/external_files/Download/BaseApk/" + apk.getName(),
                install.getData().toString());
    }

    @Test
    public void md5MismatchRefusesToInstall() throws Exception {
        startHome();
        // the file served is not the one the answer describes
        updateManager().updateConfig.md5 = Md5Utils.md5Hex("another build");
        File apk = confirmAndDownload();
        assertTrue(apk.isFile());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void manualCheckWithoutNewerVersionSaysSo() throws Exception {
        // the installed app is already the server's latest version
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        AppHelper.versionCode = "";
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        updateManager().checkUpdate(home.get(), true);
        String latest = app.getString(R.string.update_latest);
        assertEquals(latest, await(() -> latest.equals(ShadowToast.getTextOfLatestToast()) ? latest : null));
        assertNull(updateManager().updateDialog);
    }

    @Test
    public void ignoredVersionIsNotOfferedByTheAutomaticCheck() throws Exception {
        startHome();
        updateManager().updateDialog.ignoreButton.performClick();
        home.close();

        // the next start of the app checks again on resume
        UpdateManager.dialogShowing = false;
        // the device's storage has room for the download (okdownload checks before it allocates the file)
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        updateManager().updateDialog = null;
        updateManager().updateData = null;
        startHome();
        assertNull(updateManager().updateDialog);
    }
}
