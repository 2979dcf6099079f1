/*
 * When a patch of a different version loads in the main process, clears out stale patch folders.
 * Tinker passes in the old and new versions, the patch root and the current patch's folder name.
 * The method drops unchanged or null versions and other processes before it touches the disk.
 */
package app.patch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * When the loaded patch version changes in the main process, deletes every other patch directory.
 */
public class TinkerLoadReporter extends DefaultLoadReporter {
    private static final String TAG = "Tinker.SampleLoadReporter";

    public TinkerLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectory, String currentPatchName) {
        TinkerLog.i(TAG, "patch loadReporter onLoadPatchVersionChanged: patch version change from " + oldVersion + " to " + newVersion);
        // A null on either side, or no version change, means there is nothing to clean, so the
        // patch root is left as it is.
        if (oldVersion == null || newVersion == null || oldVersion.equals(newVersion)) {
            return;
        }
        if (!Tinker.with(context).isMainProcess()) {
            return;
        }
        TinkerLog.i(TAG, "onLoadPatchVersionChanged, try kill all other process");
        TinkerLog.i(TAG, "onLoadPatchVersionChanged, no  -----------------try kill all other process");
        // UpgradePatchRetry is told about the new version before any old folder is removed.
        UpgradePatchRetry.getInstance(context).onPatchResetMaxCheck(newVersion);
        // listFiles returns null when the path is not a readable directory, which the check below
        // handles.
        final File[] files = patchDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                final String name = file.getName();

                // Plain files in the patch root are kept; only subfolders can be deleted.
                if (!file.isDirectory()) {
                    continue;
                }

                if (!name.equals(currentPatchName)) {
                    SharePatchFileUtil.deleteDir(file);
                }
            }
        }
    }
}
