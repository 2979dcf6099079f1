package app;

import android.app.Activity;
import android.app.Application;

import app.download.manager.UpdateManager;

/**
 * Process-wide holder: the Application (set by SimpleTinkerInApplicationLike.onCreate), the
 * self-update manager and the tracker that screens report their resume to.
 */
public class App2 {
    public static App2 instance;

    public Application application;
    public UpdateManager updateManager;
    public final ActivityTracker activityTracker = new ActivityTracker();

    public static App2 getInstance() {
        if (instance == null) {
            synchronized (App2.class) {
                if (instance == null) {
                    instance = new App2();
                }
            }
        }
        return instance;
    }

    /**
     * Drops what the holder keeps; called when the process terminates.
     */
    public void release() {
        updateManager = null;
        application = null;
    }

    /**
     * A resumed screen runs the update check; manual is false for the automatic check on resume.
     */
    public class ActivityTracker {
        public void onActivityResume(Activity activity, boolean manual) {
            updateManager.checkUpdate(activity, manual);
        }
    }
}
