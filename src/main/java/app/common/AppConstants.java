/*
 * Holds app-wide values as public static fields: names for launching the browser, table, tag and
 * key strings, paging and retry numbers, a colour list, and a few flags and a text that any class
 * can read or overwrite.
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
     * The download retries, the first page number, and the action code that reports an offer click.
     */
    public static int maxDownloadRetries = 2;
    public static int firstPage = 1;
    public static int offerActionClick = 3;

    /**
     * Colour strings use the Android #AARRGGBB form, so the leading FF makes each colour fully
     * opaque.
     */
    public static final String[] colorPalette = {"#FF33BBFF", "#FFF5B041", "#FF29CD96", "#FFFF634E"};

    /**
     * Not final, so these act as shared state that any class can change at runtime.
     */
    public static boolean listsNeedReload = false;
    public static boolean splashPending = true;
    public static String missionRuleText = "";
}
