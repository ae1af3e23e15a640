package com.quavevex.reading.app.util;

import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;

public class ThemeHelper {

    /**
     * True when a background of this colour needs the dark theme, that is dark text and icons:
     * the colour is light. A null or unparsable colour counts as white.
     */
    public static boolean isDarkColor(String color) {
        int value;
        try {
            value = Color.parseColor(color);
        } catch (Exception e) {
            value = Color.WHITE;
        }
        return ColorUtils.isLightColor(value);
    }
}
