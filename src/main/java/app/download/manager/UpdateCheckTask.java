/*
 * Runs one update query off the caller's thread for a given installed version code and patch
 * version, and routes the response to UpdateCheckCallback, which reads this task's fields to act
 * on it.
 */
package app.download.manager;

import android.content.Context;

import app.promo.sync.ImpressionReporter;

/**
 * Queries the update service off the main thread.
 */
public class UpdateCheckTask implements Runnable {
    public final UpdateManager updateManager;

    public final int localVersionCode;
    public final int patchVersion;
    /**
     * Decides whether an up-to-date result is toasted and whether an ignored version is still
     * offered.
     */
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
        // Success goes to UpdateCheckCallback; a failure goes to the inline handler, which only
        // casts it.
        ImpressionReporter.getInstance().queryUpdate("com.telvovex.appcenter", localVersionCode, patchVersion, 0)
                .b(d.a.r.b_2.b())
                .a(d.a.l.a.a_2.a())
                .a(new UpdateCheckCallback(this), new d.a.o.b_2() {
                    @Override
                    public void a(Object o) {
                        Throwable throwable = (Throwable) o;
                    }
                });
    }
}
