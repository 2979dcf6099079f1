package app.install;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import base.util.Analytics;

import app.api.ApiManager;
import app.common.AppConstants;
import app.dialog.GooglePlayLoadingDialog;
import app.dialog.UpgradeDialog;
import app.download.dispatch.Md5Utils;
import app.listener.FinishCallback;
import app.login.AccountManager;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.App;
import com.telvovex.appcenter.api.entities.RomUpdateCheckBean;
import com.telvovex.appcenter.api.entities.RomUpdateSendInfoBean;
import com.noxgroup.app.util.SocketUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppHelper {

    public static String versionCode = "";

    /**
     * 获取当前版本号
     *
     * @param context
     * @return
     */
    public static String getVersionCode(Context context) {
        if (Analytics.isEmpty(versionCode)) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode + "";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = "";
            }
        }
        return versionCode;
    }

    public static String versionName = "";

    public static void notifyRomBootInfo(Context context, String pkgName, int bootVersion, int osBit, boolean isNeedBootLoaderRom, boolean isNeedBootLoaderOsBit, Object extraInfo) {
        // 获取通知管理者对象
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        RomUpdateSendInfoBean infoBean = new RomUpdateSendInfoBean();
        infoBean.setPackageName(pkgName);
        infoBean.setBootVersion(bootVersion);
        infoBean.setNeedBootLoaderRom(isNeedBootLoaderRom);
        infoBean.setNeedBootLoaderOsBit(isNeedBootLoaderOsBit);
        infoBean.setPlayerOsBit(osBit);
        infoBean.setExtraInfo(extraInfo);

        Gson gson = new Gson();
        String json = gson.toJson(infoBean);

        String tikcer = "high_version_boot&&" + json;
        tikcer = tikcer.replace(":", "&@#");

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_notification)//设置小图标
                .setTicker(tikcer)////通知首次出现时在通知栏显示
                .setContentTitle("androidis opening")//设置通知标题
                .setContentText("");//内容

        Notification notification = builder.build();  // 建立 通知
        manager.notify(2, notification); //发通知
    }

    public static void showUpdateDialog(Context context, RomUpdateCheckBean updateInfo, String packageName) {
        UpgradeDialog dialog;
        dialog = new UpgradeDialog(context);

        dialog.updateInfo = updateInfo;
        dialog.source = packageName;
        if (updateInfo != null && updateInfo.getCode() == 0 && updateInfo.getData() != null) {
            if (updateInfo.getData().getIcon() != null && !updateInfo.getData().getIcon().isEmpty()) {
                Glide.with(dialog.context).load(updateInfo.getData().getIcon()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(dialog.iconView);
            }
            if (updateInfo.getData().getAppName() != null) {
                dialog.titleText.setText(updateInfo.getData().getAppName());
            }
            if (updateInfo.getData().getNeedRomUp() == 1) {
                String message = dialog.context.getResources().getString(R.string.upgrade_rom_message).replace("XXX", "" + updateInfo.getData().getRomVersion());
                dialog.contentText.setText(message);
            }
            if (updateInfo.getData().getNeedExchangeBit() == 1) {
                String message = dialog.context.getResources().getString(R.string.upgrade_bit_message).replace("XXX", "" + updateInfo.getData().getOsBit());
                dialog.contentText.setText(message);
            }
        }
        dialog.show();
    }


    public static void checkRomUpdate(final Context context, final String packageName, final FinishCallback callback) {
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        ApiManager.getInstance().getRomService().checkRomUpdate(packageName)
                .subscribeOn(Schedulers.io())
                .timeout(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        RomUpdateCheckBean jsonObject = (RomUpdateCheckBean) o;
                        if (jsonObject != null && jsonObject.getCode() == 0 && jsonObject.getData() != null) {
                            if (jsonObject.getData().getNeedExchangeBit() == 1 || jsonObject.getData().getNeedRomUp() == 1) {
                                showUpdateDialog(context, jsonObject, packageName);
                                return;
                            }
                        }
                        if (callback != null)
                            callback.onFinish();
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Throwable throwable = (Throwable) o;
                        callback.onFinish();
                    }
                });

    }


    /**
     * 跳转到google market
     *
     * @param context
     * @param pkgname
     */
    public static void openMarket(Context context, String pkgname) {
        try {
            if (Analytics.isEmpty(pkgname)) {
                return;
            }
            Uri uri = Uri.parse("market://search?q=" + pkgname);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.android.vending");
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用包名
     *
     * @param context
     */
    public static String getAppPackage(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前应用版本名字
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        if (Analytics.isEmpty(versionName)) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName + "";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        }
        return versionName;
    }

    /**
     * 将文字复制到剪切板
     *
     * @param context
     * @param text
     */
    public static boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipBoard.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static HashMap<String, Integer> bitsByAbi = new HashMap<String, Integer>();

    static {
        bitsByAbi.put("x86", 32);
        bitsByAbi.put("x86_64", 64);
    }

    /**
     * 获取ABI位数
     *
     * @return
     */
    public static int getAbiBits() {
        String abi;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class, String.class);
            abi = (String) m.invoke(c, "ro.product.cpu.abi", "x86");
        } catch (Exception e) {
            e.printStackTrace();
            abi = "x86";
        } catch (Throwable t) {
            abi = "x86";
        }
        return bitsByAbi.get(abi);
    }

    /**
     * 通过native库执行pm install命令安装apk
     *
     * @param context
     * @param apkPath
     * @return 命令执行结果
     */
    public static int installApk(Context context, String apkPath) {
        // 单引号内的路径需转义其中的单引号
        String installCommand = "pm install -r '" + String.valueOf(apkPath).replace("'", "'\\''") + "'";
        if (!SocketUtil.loaded) {
            File filesDir = context.getFilesDir();
            SocketUtil.libPath = filesDir.getAbsolutePath() + File.separator + "libnative-lib.so";
            boolean copied = false;
            try {
                InputStream in = context.getAssets().open("libnative-lib.so");
                File file = new File(SocketUtil.libPath);
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
                copied = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (copied) {
                System.load(SocketUtil.libPath);
                SocketUtil.loaded = true;
            }
        }
        return SocketUtil.nativeExecuteCommand(installCommand);
    }

    /**
     * 实现通知栏消息 ACTION_VIEW
     *
     * @param url
     */
    public static void notifyOpenUrl(Context context, String url) {
        if (Analytics.isBlank(url)) {
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String tikcer = "open_track_url_notify&&" + url.replace(':', '*');
        Notification notify = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_notification)//设置小图标
                .setTicker(tikcer)                   //通知首次出现时在通知栏显示
                .setContentTitle("this is contenttile")//设置通知标题
                .setContentText("this is contentText")//内容
                .build();

        //第1个参数用于区分通知，第2个参数是Notification对象
        manager.notify(1, notify);
        manager.cancelAll();
    }

    /**
     * 通过包名 检测App是否已安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || Analytics.isEmpty(packageName)) {
            return false;
        }

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages.isEmpty()) {
            return false;
        }

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageName.equals(packageInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开链接
     *
     * @param context
     * @param pkgurl
     */
    public static void openUrl(Context context, String pkgurl) {
        if (Analytics.isBlank(pkgurl)) {
            return;
        }

        if (AppHelper.isPackageInstalled(context, AppConstants.browserPackage)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName(
                    AppConstants.browserPackage,
                    AppConstants.browserActivity));
            intent.setData(Uri.parse(pkgurl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pkgurl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //调用系统
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param bDark
     * @param activity
     */
    public static void setStatusBarDark(Activity activity, boolean bDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(bDark ? (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) : (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

            // 5.0以上才能设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.status_bar_background));
            }
        }
    }

    /**
     * 打开应用
     *
     * @param context
     * @param app
     */
    public static void openApp(Context context, App app) {
        try {
            String pkgname = app.getPackageName();
            String url = app.getClickUrl();
            //判断是否安装
            if (AppHelper.isPackageInstalled(context, pkgname)) {
                //安装则打开应用
                if (!TextUtils.isEmpty(pkgname)) {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgname);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    //openType : 1-google play，2-url
                    if (app.getOpenType().equals(1)) {
                        GooglePlayLoadingDialog playLoadingDialog = GooglePlayLoadingDialog.
                                newInstance(url, app.getTitle(), app.getIcon());
                        playLoadingDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                    } else if (app.getOpenType().equals(2)) {
                        AppHelper.notifyOpenUrl(context, url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将当前语言代码的格式转换
     *
     * @return
     */
    public static String getLanguageTag() {
        String lan = Locale.getDefault().getLanguage();
        if (lan.equals("zh")) {
            lan += Locale.getDefault().getCountry();
        }
        return lan;
    }

    /**
     * 获取外部存储文件夹File.separator
     *
     * @param folderName
     * @return
     */
    public static String getExternalDir(Context ctx, String folderName) {
        String dir = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File file = ctx.getExternalFilesDir(folderName);
                if (file != null) {
                    dir = file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dir == null) {
            dir = ctx.getFilesDir() + File.separator + folderName;
        }

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 格式化文件大小
     *
     * @param fileS
     * @return
     */
    public static String formatSize(long fileS) {
        double size;
        String fileSizeString;
        if (fileS > 1024 * 1024 * 1024) {
            size = fileS / (1024f * 1024f * 1024f);
            fileSizeString = String.format(Locale.CHINA, "%.1f", size) + "GB";
        } else if (fileS > 1024 * 1024) {
            size = fileS / (1024f * 1024);
            fileSizeString = String.format(Locale.CHINA, "%.1f", size) + "MB";
        } else {
            size = fileS / 1024f;
            fileSizeString = String.format(Locale.CHINA, "%.1f", size) + "KB";
        }

        return fileSizeString;
    }

    /**
     * 获取android的主版本号 5.1  6.0  7.0  8.0  return 5 6 7 8
     *
     * @return
     */
    public static int systemVersion = 0;

    public static int getAndroidMajorVersion() {
        try {
            if (systemVersion == 0) {
                String release = Build.VERSION.RELEASE;
                int dot = release.indexOf(".");
                String str = dot < 0 ? release : release.substring(0, dot);
                systemVersion = Integer.valueOf(str);
            }
        } catch (NumberFormatException e) {
            return systemVersion;
        }
        return systemVersion;
    }

    public static String computeSign(Context context, long timeSamp) {
        String signParam = "packageName:" + "%s" +
                ",gaid:" + "%s" +
                ",uid:" + "%s" +
                ",clietversion:" + "%s" +
                ",timpStamp:" + "%d";
        try {
            String packageName = getAppPackage(context);
            String gaid = DeviceInfo.getUniqueId(context);
            String uid = AccountManager.getInstance().getUid();
            String ver = AppHelper.getVersionCode(context);

            signParam = String.format(signParam, packageName, gaid, uid, ver, timeSamp);
            signParam = packageName + gaid + uid + ver + timeSamp;
            signParam = Md5Utils.md5Hex(signParam);
            return signParam;
        } catch (Exception e) {
            return "";
        }
    }

    public static String computeToken(Context context, long timeSamp, String sign) {
        try {
            String packageName = getAppPackage(context);
            String iccid = DeviceInfo.getSubscriberId(context);

            String ver = AppHelper.getVersionCode(context);
            String token = packageName + iccid + sign + timeSamp + ver;
            token = Md5Utils.md5Hex(token);
            return token;
        } catch (Exception e) {
            return "";
        }
    }

}
