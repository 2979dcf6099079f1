/*
 * Collects app-wide static values: browser package and activity names, string keys, level and
 * sort-mode numbers, boolean flags, an empty string and a four-colour palette. Only the
 * colorPalette reference is final.
 */
package app.common;

public final class AppConstants {
    public static Integer levelTwo = 2;
    public static Integer levelOne = 1;
    public static String browserPackage = "com.android.browser";
    public static String browserActivity = "com.android.browser.BrowserActivity";
    public static String appCenterTag = "app_center";
    public static String searchHistoryTable = "search_history";
    public static String keywordsKey = "keywords";
    /**
     * The sort modes are distinct small ints: oldest 1, newest 2, alphabetical 3.
     */
    public static int sortModeNewest = 2;
    public static int sortModeOldest = 1;
    public static int sortModeAlpha = 3;

    public static final String[] colorPalette = {"#FF33BBFF", "#FFF5B041", "#FF29CD96", "#FFFF634E"};

    public static boolean disabledFlag = false;
    public static boolean enabledFlag = true;
    public static String emptyText = "";
}
