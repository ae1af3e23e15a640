/*
 * Converts sp and dp values to pixels using the densities held by ScreenMetrics, parses colour
 * strings with a white fallback, and switches the status bar between light and default icons.
 * setLightStatusBar picks a base flag, applyStatusBarFlags ORs in each fullscreen or navigation
 * flag that the decor view already has via mergeFlagIfSet, and the merged result replaces the
 * decor view's visibility.
 */
package app.ui.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Singular helper class for size/density
 */
public class DisplayUtils {

    /**
     * Parses a string to color. If parse failed, returns white color.
     */
    public static int parseColorSafe(String colorsString) {
        int color;
        try {
            // Color.parseColor throws on null, unknown names or a malformed hex string; every such
            // case ends in Color.WHITE.
            color = (Color.parseColor(colorsString));
        } catch (Exception e) {
            color = Color.WHITE;
        }
        return color;
    }

    public static int spToPx(double spVal) {
        float scaledDensity = ScreenMetrics.getScaledDensity();
        // ScreenMetrics holds -1 until its init runs, so an uninitialised density falls back to 1
        // and sp equals px.
        if (scaledDensity < 0) scaledDensity = 1;

        return (int) ((spVal >= 0.D) ? ((spVal * scaledDensity) + 0.5D)
                : -((-spVal * scaledDensity) + 0.5D));
    }

    public static int dpToPx(double dpVal) {
        float density = ScreenMetrics.getDensity();
        if (density < 0) density = 1;

        // Rounds half away from zero: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8; -5 dp gives
        // -(7.5 + 0.5) = -8.
        return (int) ((dpVal >= 0.D) ? ((dpVal * density) + 0.5D)
                : -((-dpVal * density) + 0.5D));
    }

    public static void setLightStatusBar(Activity activity, boolean toLight) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            int flags = applyStatusBarFlags(window, toLight
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Replaces all system UI flags on the decor view with the merged set; below API level
            // M, or with a null activity, nothing changes.
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Keeps the fullscreen and navigation layout flags already set on the decor view.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int applyStatusBarFlags(Window window, int flags) {
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = mergeFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return flags;
    }

    public static int mergeFlagIfSet(Window window, int target, int check) {
        // A flag counts as set only when all of its bits are present in the current visibility; a
        // check value of 0 always passes and adds nothing.
        if ((window.getDecorView().getSystemUiVisibility() & check) == check) {
            target |= check;
        }
        return target;
    }

}
