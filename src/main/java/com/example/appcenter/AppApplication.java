/*
 * Sets up the process when it starts. It stores the application in the static instance field,
 * initializes DeviceInfo, starts SensorsDataAPI, and registers a set of super properties built
 * from device, version and token data. The simulator version string is split on semicolons into
 * four fields, and all four stay empty strings when it has fewer than four parts. The memory
 * callbacks are passed on to the object returned by c_2.a(this).
 */
package com.example.appcenter;

import android.app.Application;
import android.content.Context;

import b.t.v;

import c.b.a.c_2;
import client.core.app.util.DeviceInfo;
import client.core.app.util.VersionUtil;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApplication extends Application {
    public static AppApplication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is assigned first, so it is non-null for the rest of onCreate and afterwards;
        // it is null until onCreate runs.
        instance = this;
        Context context = getApplicationContext();
        // DeviceInfo is initialized ahead of the getSimulatorVersion, getUserId and getToken calls
        // below.
        DeviceInfo.init(context);
        SAConfigOptions saConfigOptions = new SAConfigOptions("http://bi.analytics.example/sa");
        int auto_track_event_type = 15;
        saConfigOptions.setAutoTrackEventType(auto_track_event_type)
                .enableLog(false)
                .enableTrackAppCrash();
        // The SDK is started here, before the sharedInstance() calls further down use it for
        // identify and registerSuperProperties.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        try {
            JSONObject properties = new JSONObject();
            properties.put("product", "app_center");
            properties.put("product_channel", "en");
            String simulationVersion = DeviceInfo.getSimulatorVersion(context);
            String userId = DeviceInfo.getUserId(context);
            String simulationVersionLog = "simulatorVersion:" + simulationVersion;
            String origin_version = "";
            String dev_rom_version = "";
            String system_log_type = "";
            String emulator_cpu_type = "";
            // For "a;b;1;0", innerVersion is "a", romVersion is "b", openGLType is "intel" and
            // cpuType is "amd". Any third or fourth part other than "1" maps to "amd", and parts
            // after the fourth are ignored.
            String[] strings = simulationVersion.split(";");
            if (strings.length >= 4) {
                origin_version = strings[0];
                dev_rom_version = strings[1];
                boolean isInterEmulator = strings[2].equals("1");
                system_log_type = isInterEmulator ? "intel" : "amd";
                isInterEmulator = strings[3].equals("1");
                emulator_cpu_type = isInterEmulator ? "intel" : "amd";
            }

            String versionCode = VersionUtil.getVersionCode(context);
            String token = DeviceInfo.getToken(context);

            properties.put("innerVersion", origin_version);
            properties.put("romVersion", dev_rom_version);
            properties.put("openGLType", system_log_type);
            properties.put("cpuType", emulator_cpu_type);
            properties.put("versionCode", versionCode);
            properties.put("token", token);

            // The user id is set only when v.a returns false for it.
            if (!v.a((CharSequence) userId)) {
                SensorsDataAPI.sharedInstance().identify(userId);
            }
            // The SDK attaches super properties to each event tracked after this call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        c_2.a(this).a();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed on unchanged, while onLowMemory calls the no-argument a().
        c_2.a(this).a(level);
    }
}
