/*
 * Carries the inputs of one update check. When run on UpdateManager's executor, it subscribes to
 * the update query so the request runs on the io scheduler, and the reply is delivered to
 * UpdateCheckCallback on the Android main thread.
 */
package app.download.manager;

import android.content.Context;

import app.promo.sync.ImpressionReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Queries the update service off the main thread.
 */
public class UpdateCheckTask implements Runnable {
    public final UpdateManager updateManager;

    public final int localVersionCode;
    public final int patchVersion;
    public final boolean manual;
    public final Context context;

    public UpdateCheckTask(UpdateManager updateManager, int versionCode, int patchVersion, boolean manual, Context context) {
        this.updateManager = updateManager;
        this.localVersionCode = versionCode;
        this.patchVersion = patchVersion;
        this.manual = manual;
        this.context = context;
    }

    @Override
    public void run() {
        // run only subscribes and returns at once; the result arrives later through the callback,
        // which reads manual, context and updateManager from this task.
        ImpressionReporter.getInstance().queryUpdate("com.telvovex.appcenter", localVersionCode, patchVersion, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckCallback(this), new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable throwable = (Throwable) o;
                    }
                });
    }
}
