// Stands in for the app's JNI bridge com.noxgroup.app.util.SocketUtil (libnative-lib.so, not shipped) and the device's package installer behind it: "pm install -r '<apk>'" adds the package the apk names to the host's package manager (Robolectric's), with a launcher activity, as an installed app has.
package com.noxgroup.app.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SocketUtil {
    public static String libPath;
    public static boolean loaded;

    /**
     * Installs the apk of a "pm install -r '<apk>'" command: the stand-in apk begins with the lines
     * "package=..." and "versionCode=...", and the package appears installed with that version and a MAIN/LAUNCHER
     * activity, so that it can be opened. Returns 0 when
     * installed, 1 when the apk is missing or names no package, -1 when the command is not an install or there is
     * no host package manager.
     */
    public static int nativeExecuteCommand(String command) {
        int start = command.indexOf('\'');
        if (!command.startsWith("pm install") || start < 0 || command.lastIndexOf('\'') <= start) {
            return -1;
        }
        String apkPath = command.substring(start + 1, command.lastIndexOf('\'')).replace("'\\''", "'");
        Properties manifest = new Properties();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(
                apkPath.startsWith("/sdcard/") ? apkPath.replace("/sdcard/", "/storage/emulated/0/") : apkPath),
                StandardCharsets.ISO_8859_1))) {
            manifest.load(new java.io.StringReader(reader.readLine() + "\n" + reader.readLine()));
        } catch (IOException | RuntimeException e) {
            return 1;
        }
        String packageName = manifest.getProperty("package");
        if (packageName == null) {
            return 1;
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = Integer.parseInt(manifest.getProperty("versionCode", "0").trim());
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        try {
            Object application = Class.forName("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
            PackageManager packageManager = ((android.content.Context) application).getPackageManager();
            Object shadow = Class.forName("org.robolectric.Shadows").getMethod("shadowOf", PackageManager.class)
                    .invoke(null, packageManager);
            shadow.getClass().getMethod("installPackage", PackageInfo.class).invoke(shadow, info);
            ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadow.getClass().getMethod("addActivityIfNotPresent", ComponentName.class).invoke(shadow, launcher);
            shadow.getClass().getMethod("addIntentFilterForActivity", ComponentName.class, IntentFilter.class)
                    .invoke(shadow, launcher, filter);
            return 0;
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
