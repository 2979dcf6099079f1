package base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.App2;
import app.common.ResultCode;
import app.listener.UserListener;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.api.entities.App;
import com.telvovex.appcenter.api.entities.UserRespEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's static helper: Sensors Data events ("nox_*", with the page, pos and ele keys the
 * screens use), screen openers, toast, launching an installed package, empty and blank checks.
 */
public final class Analytics {

    /** Page-duration timers started by {@link #startPageTimer(String)}, by page. */
    private static final Map<String, String> PAGE_TIMERS = new HashMap<>();

    private Analytics() {
    }

    // ----- analytics -----

    /** Custom event with the given properties. */
    public static void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** Click on a position of a page. */
    public static void trackClick(String page, String pos) {
        track("nox_click", "page", page, "pos", pos);
    }

    /** Click on an element ("position_N") of a position. */
    public static void trackClick(String page, String pos, String ele) {
        track("nox_click", "page", page, "pos", pos, "ele", ele);
    }

    /** Click on an app's button. */
    public static void trackAppClick(String page, String pos, String packageName, String appName) {
        track("nox_click", "page", page, "pos", pos, "packageName", packageName, "appName", appName);
    }

    /** Click on a mission, with whether it is already complete. */
    public static void trackMissionClick(String page, String pos, String ele, boolean complete) {
        track("nox_click", "page", page, "pos", pos, "ele", ele, "isComplete", complete);
    }

    /** Result of a points-market exchange. */
    public static void trackExchangeResult(String page, String goodsId, boolean success, String reason) {
        track("nox_event_points_exchange", "page", page, "goodsId", goodsId, "success", success, "reason", reason);
    }

    /** Impression of an element of a page. */
    public static void trackElementImpression(String page, String ele) {
        track("nox_impression", "page", page, "ele", ele);
    }

    /** Click on an element of a category list. */
    public static void trackCategoryClick(String page, String pos, String ele, String categoryCode) {
        track("nox_click", "page", page, "pos", pos, "ele", ele, "categoryCode", categoryCode);
    }

    /** Impression of a mission, with whether it is already complete. */
    public static void trackMissionImpression(String page, String pos, String ele, boolean complete) {
        track("nox_impression", "page", page, "pos", pos, "ele", ele, "isComplete", complete);
    }

    /** Login result ("login_success" or "login_fail") on a page. */
    public static void trackLoginResult(String page, String result) {
        track("nox_event_" + result, "page", page);
    }

    /** Click that carries the source the screen was opened for. */
    public static void trackSourceClick(String page, String pos, String source) {
        track("nox_click", "page", page, "pos", pos, "source", source);
    }

    /** Click on a search keyword. */
    public static void trackKeywordClick(String page, String pos, String ele, String keywords) {
        track("nox_click", "page", page, "pos", pos, "ele", ele, "keywords", keywords);
    }

    /** Download, install and open events of an app. */
    public static void trackAppEvent(String event, String packageName, String appName) {
        track(event, "packageName", packageName, "appName", appName);
    }

    /** Impression of a named element. */
    public static void trackNamedImpression(String page, String pos, String name, String ele) {
        track("nox_impression", "page", page, "pos", pos, "name", name, "ele", ele);
    }

    /** Click on a position of the home screen. */
    public static void trackPositionClick(String pos) {
        track("nox_click", "pos", pos);
    }

    /** Impression of an element of a position. */
    public static void trackImpression(String page, String pos, String ele) {
        track("nox_impression", "page", page, "pos", pos, "ele", ele);
    }

    /** Page view of a page that shows one app. */
    public static void trackAppPageView(String page, String packageName, String appName) {
        track("nox_page_view", "page", page, "packageName", packageName, "appName", appName);
    }

    /** Ends the page's duration timer and sends its event. */
    public static void endPageTimer(String page) {
        String timer = PAGE_TIMERS.remove(page);
        if (timer != null) {
            SensorsDataAPI.sharedInstance().trackTimerEnd(timer, properties("page", page));
        }
    }

    /** Screen view of a web page. */
    public static void trackWebScreen(String url) {
        SensorsDataAPI.sharedInstance().trackViewScreen(url, new JSONObject());
    }

    /** Starts the page's duration timer. */
    public static void startPageTimer(String page) {
        PAGE_TIMERS.put(page, SensorsDataAPI.sharedInstance().trackTimerStart("nox_page_duration"));
    }

    /** Page view. */
    public static void trackPageView(String page) {
        track("nox_page_view", "page", page);
    }

    private static void track(String event, Object... keysAndValues) {
        trackEvent(event, properties(keysAndValues));
    }

    private static JSONObject properties(Object... keysAndValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    // ----- screens -----
    // Screens are started by class name.

    private static Intent screen(Context context, String activity) {
        Intent intent = new Intent().setClassName(context, "com.telvovex.appcenter.ui.activities." + activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens an event's detail. */
    public static void openActivityDetail(Context context, long activityId) {
        context.startActivity(screen(context, "ActivityDetailActivity").putExtra("gameId", activityId));
    }

    /** Opens a gift's detail; clickReceive receives the gift as the page opens. */
    public static void openGiftDetail(Context context, long giftId, boolean clickReceive) {
        context.startActivity(screen(context, "SubscribeDetailActivity")
                .putExtra("giftId", giftId).putExtra("giftClickReceive", clickReceive));
    }

    /** Opens a category's game list. */
    public static void openCategory(Context context, long categoryId, String categoryName) {
        context.startActivity(screen(context, "CategoryListActivity")
                .putExtra("categoryId", categoryId).putExtra("categoryName", categoryName));
    }

    /** Opens an order's detail. */
    public static void openOrderDetail(Context context, String orderNo) {
        context.startActivity(screen(context, "OrderDetailActivity").putExtra("orderNo", orderNo));
    }

    /** Opens the check-in page with the result of a check-in. */
    public static void showCheckInResult(Context context, boolean success, int isLevelUp, int level, String levelTitle,
                         BigDecimal points, long exp) {
        context.startActivity(screen(context, "CheckInActivity")
                .putExtra("check_in_success", success)
                .putExtra("is_level_up", isLevelUp)
                .putExtra("level", level)
                .putExtra("levelTitle", levelTitle)
                .putExtra("points", points == null ? null : points.toPlainString())
                .putExtra("exp", exp));
    }

    /** Opens a game's detail. */
    public static void openGameDetail(Context context, long gameId) {
        context.startActivity(screen(context, "AppDetailActivity").putExtra("gameId", gameId));
    }

    /** Opens a help page. */
    public static void openHelpPage(Context context, int helperPageId) {
        context.startActivity(screen(context, "HelperCenterActivity").putExtra("helperPageId", helperPageId));
    }

    /** Opens an editor's pick. */
    public static void openEditorDetail(Context context, long editorId) {
        context.startActivity(screen(context, "EditorDetailActivity").putExtra("gameId", editorId));
    }

    /** Opens the app manager (downloads, updates, installed). */
    public static void openAppsManager(Context context) {
        context.startActivity(screen(context, "DownloadManagerActivity"));
    }

    /** Opens the home screen. */
    public static void openHome(Context context) {
        context.startActivity(screen(context, "HomeActivity"));
    }

    /** Opens the game-play missions. */
    public static void openGamePlayMissions(Context context) {
        context.startActivity(screen(context, "MissionGamePlayActivity"));
    }

    /** Opens the personal centre. */
    public static void openPersonalCenter(Context context) {
        context.startActivity(screen(context, "PersonalCenterActivity"));
    }

    /** Opens the personal-info editor. */
    public static void openPersonalInfoEdit(Context context) {
        context.startActivity(screen(context, "PersonalInfoEditActivity"));
    }

    /** Opens search. */
    public static void openSearch(Context context) {
        context.startActivity(screen(context, "SearchActivity"));
    }

    // ----- other helpers -----

    /** Whether the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the text is null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** Shows a short toast. */
    public static void showToast(String message) {
        Toast.makeText(App2.getInstance().application, message, Toast.LENGTH_SHORT).show();
    }

    /** Starts an installed package's launcher activity. */
    public static void launchPackage(String packageName) {
        Context context = App2.getInstance().application;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Height of the screen in pixels. */
    public static int getScreenHeight() {
        return App2.getInstance().application.getResources().getDisplayMetrics().heightPixels;
    }

    /** Tells the listener that the login failed. */
    public static void notifyLoginFailed(UserListener listener) {
        listener.onLogin(new UserRespEntity.Builder(ResultCode.FAIL.code).setMessage(ResultCode.FAIL.message).build());
    }

    /** The apps of a response's list. */
    public static ArrayList<App> toApps(ApiResponse response) {
        Gson gson = new Gson();
        ArrayList<App> apps = new ArrayList<>();
        for (Object item : response.getList()) {
            apps.add(gson.fromJson(gson.toJson(item), App.class));
        }
        return apps;
    }
}
