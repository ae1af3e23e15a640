// Stand-in for NiceDialog (not served): Utils, screen width and dp-to-px for dialog sizes.
package com.shehuan.nicedialog;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
