/*
 * Bootstraps the app process through Tinker's ApplicationLike delegate. During base-context
 * attachment it enables multidex and then installs Tinker with its load reporter, patch reporter,
 * listener, result service and upgrade patcher. onCreate then points the shared App2 instance at
 * the real Application and starts account, resource, analytics, download, update, impression and
 * remote-config services in a fixed order. Analytics super properties are built from a
 * semicolon-separated version string plus device identifiers, and onTerminate releases App2.
 */
package com.telvovex.appcenter.tinker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import app.config.remote.store.RemoteConfig;
import app.App2;
import com.store.core.OnErrorConsumer;
import com.store.core.OnSuccessConsumer;
import app.login.AccountManager;
import app.download.manager.DownloadManager;
import app.download.manager.RefreshDownloadsTask;
import app.download.manager.UpdateManager;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;
import app.patch.TinkerLoadReporter;
import app.install.AppHelper;
import app.install.DeviceInfo;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.ApplicationLike;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import base.util.Analytics;

import io.reactivex.schedulers.Schedulers;

public class SimpleTinkerInApplicationLike extends ApplicationLike {

    /**
     * Passes Tinker's launch flags and start timestamps unchanged to ApplicationLike.
     */
    public SimpleTinkerInApplicationLike(Application application, int tinkerFlags,
                                         boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                         long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
              applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Multidex is installed before TinkerInstaller so classes in secondary dex files can be
        // loaded by the Tinker setup on the next line.
        MultiDex.install(base);

        // Installing during attachment means Tinker is set up before onCreate starts any other
        // component.
        TinkerInstaller.install(this, new TinkerLoadReporter(base), new DefaultPatchReporter(base),
                new DefaultPatchListener(base), SampleTinkerResultService.class, new UpgradePatch());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        App2 app = App2.getInstance();
        // Set first because later steps hand this App2 to the impression consumers.
        app.application = getApplication();

        // init account manager
        AccountManager.getInstance().init(getApplication());

        // init resources
        ResourceRegistry.getInstance().initMaps();

        DeviceInfo.getUserAgent(getApplication());

        // init sensors data
        String serverUri = "http://bi.appstats.example/sa";
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUri);
        // app start, app end, click and screen view events
        saConfigOptions.setAutoTrackEventType(15).enableLog(false).enableTrackAppCrash();
        // Must run before the sharedInstance() calls below, which read the SDK started here.
        SensorsDataAPI.startWithConfigOptions(getApplication(), saConfigOptions);

        try {
            JSONObject properties = new JSONObject();
            properties.put("product", "app_center");
            properties.put("product_channel", "en");

            String version = DeviceInfo.getSimulationVersion(getApplication());
            String deviceId = DeviceInfo.getUniqueId(getApplication());

            // Example: "a;b;1;0" gives innerVersion "a", romVersion "b", openGLType "intel",
            // cpuType "amd". With fewer than four fields all four stay empty strings, and any
            // third or fourth field other than "1" maps to "amd".
            String[] splits = version.split(";");
            String innerVersion = "";
            String rootedInfo = "";
            String openGL = "";
            String cpuType = "";

            if (splits.length >= 4) {
                innerVersion = splits[0];
                rootedInfo = splits[1];
                openGL = splits[2].equals("1") ? "intel" : "amd";
                cpuType = splits[3].equals("1") ? "intel" : "amd";
            }
            
            String versionCode = AppHelper.getVersionCode(getApplication());
            String token = DeviceInfo.getToken(getApplication());

            properties.put("innerVersion", innerVersion);
            properties.put("romVersion", rootedInfo);
            properties.put("openGLType", openGL);
            properties.put("cpuType", cpuType);
            properties.put("versionCode", versionCode);
            properties.put("token", token);

            // identify runs only for a non-empty device id, but the super properties below are
            // registered either way.
            if (!Analytics.isEmpty(deviceId)) {
                SensorsDataAPI.sharedInstance().identify(deviceId);
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // refresh download managers
        DownloadManager manager = DownloadManager.getInstance();
        // The refresh is handed to the download manager's executor rather than run inline on this
        // thread.
        manager.executor.execute(new RefreshDownloadsTask(manager));

        // init update checker
        app.updateManager = new UpdateManager();

        //init Impression report module.
        ImpressionReporter reporter = ImpressionReporter.getInstance();
        // Subscribing and observing both use the io scheduler, so the consumers, which hold App2,
        // receive events and errors off the main thread.
        reporter.getExposeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new OnSuccessConsumer(app), new OnErrorConsumer(app));

        // fetch the feature switches now, so the first screen that reads them finds them loaded
        RemoteConfig.getInstance();
    }

    @Override
    public void onTerminate() {
        // App2.release runs after the ApplicationLike teardown.
        super.onTerminate();
        App2 app = App2.getInstance();
        app.release();
    }
}
