/*
 * Reads the current orientation and the display size in pixels from the context's resources.
 * getScreenResolution formats the pair from getScreenSize as width x height; for example, a 1080
 * by 2340 display gives 1080x2340.
 */
package app.install;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenInfo {

    public static int orientation;

    public static int getOrientation(Context context) {

        return context.getResources().getConfiguration().orientation;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static String getScreenResolution(Context context) {
        int[] size = getScreenSize(context);
        return size[0] + "x" + size[1];
    }

}
