package app.ui.helper;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Helper for screen metrics
 */
public class ScreenMetrics {

    /**
     * -1 marks the density as not yet read; DisplayUtils treats negative values as 1.
     */
    private static float density = -1f;
    private static float scaledDensity = -1f;
    /**
     * Sizes and bar heights stay 0 until init runs.
     */
    private static int screenWidth;
    private static int screenHeight;
    private static int navigationBarHeight;
    private static int statusBarHeight;


    /**
     * Reads the display metrics and bar heights from the context's resources.
     */
    public static void init(@NonNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;

        Configuration scfg = resources.getConfiguration();
        // Stored as portrait values whatever the orientation: a landscape 1920x1080 display gives
        // width 1080 and height 1920.
        screenWidth = scfg.orientation == Configuration.ORIENTATION_PORTRAIT
                ? dm.widthPixels : dm.heightPixels;
        screenHeight = scfg.orientation == Configuration.ORIENTATION_PORTRAIT
                ? dm.heightPixels : dm.widthPixels;

        // Looked up by name in the android package. An id of 0 means not found, and the previous
        // value is kept, which is 0 on first init.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }

        resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }

    }

    /**
     * get screen width in pixel
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * get screen height in pixel
     */
    public static int getScreenHeight() { return screenHeight; }

    /**
     * get current density (UI dp)
     */
    public static float getDensity() { return density; }

    /**
     * get current scaled density (UI sp)
     */
    public static float getScaledDensity() { return scaledDensity; }

    /**
     * get navigation bar height
     */
    public static int getNavigationBarHeight() { return navigationBarHeight; }

    /**
     * get status bar height
     */
    public static int getStatusBarHeight() { return statusBarHeight; }

}
