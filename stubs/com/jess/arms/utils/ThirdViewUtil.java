// Stand-in for MVPArms (not served): view conversion for AutoLayout, which this app does not ship.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * Returns the AutoLayout replacement for a layout tag. AutoLayout is not on the class path, so
     * there is none and the caller inflates the view itself.
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
