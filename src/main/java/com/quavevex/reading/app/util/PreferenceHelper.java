/*
 * Reads and writes app settings through the PreferenceStore singleton: the splash advertisement
 * stored as an object, a skip-login flag, and the reader's background colour and font size. The
 * two reader getters replace invalid stored values with defaults, and the two setters compare
 * against those sanitised values before writing.
 */
package com.quavevex.reading.app.util;

import app.ui.helper.PreferenceStore;

import com.quavevex.reading.mvp.model.entity.common.Advertisement;

import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {

    public static final String SPLASH_ADS_KEY = "SplashAds";

    public static final String SKIP_LOGIN_KEY = "SkipLogin";

    public static final String READER_BG_COLOR_KEY = "ReaderBgColor";

    public static final String READER_FONT_SIZE_KEY = "ReaderFontSize";

    public static final int BG_COLOR_0 = 0; //第一套颜色

    public static final int BG_COLOR_4 = 4; //第四套颜色

    public static final int BG_COLOR_5 = 5; //第五套颜色

    public static final int BG_COLOR_6 = 6; //第六套颜色

    public static final int FONT_SIZE_1 = 1; //文字第一档

    public static final int FONT_SIZE_2 = 2; //文字第二档

    public static final int FONT_SIZE_3 = 3; //文字第三档

    public static final int FONT_SIZE_4 = 4; //文字第四档

    public static final int FONT_SIZE_5 = 5; //文字第五档

    public static List<Integer> ALLOWED_BG_COLORS = new ArrayList<Integer>() {{
        add(BG_COLOR_0);
        add(BG_COLOR_4);
        add(BG_COLOR_5);
        add(BG_COLOR_6);
    }};

    public static void setSplashAd(Advertisement ad) {
        PreferenceStore.getInstance().putObject(SPLASH_ADS_KEY, ad);
    }

    public static Advertisement getSplashAd() {
        return PreferenceStore.getInstance().getObject(SPLASH_ADS_KEY, Advertisement.class);
    }

    public static boolean isSkipLogin() {
        return PreferenceStore.getInstance().getBoolean(SKIP_LOGIN_KEY);
    }

    public static void clearSplashAd() {
        PreferenceStore.getInstance().remove2(SPLASH_ADS_KEY);
    }

    public static void enableSkipLogin() {
        PreferenceStore.getInstance().putBoolean2(SKIP_LOGIN_KEY, true);
    }

    public static int getBgColor(){
        int bgColor = PreferenceStore.getInstance().getInt(READER_BG_COLOR_KEY, BG_COLOR_0);
        // A stored 2 is not in ALLOWED_BG_COLORS, so it reads back as BG_COLOR_0.
        if(!ALLOWED_BG_COLORS.contains(bgColor)){
            bgColor = BG_COLOR_0;
        }
        return bgColor;
    }

    public static int getFontSize(){
        int size = PreferenceStore.getInstance().getInt(READER_FONT_SIZE_KEY, FONT_SIZE_1);
        // Any value outside 1 to 5, such as 0 or 7, falls back to FONT_SIZE_1 rather than to the
        // nearest bound.
        if(size < FONT_SIZE_1 || size > FONT_SIZE_5){
            size = FONT_SIZE_1;
        }
        return size;
    }

    /**
     * Any int is written, and a stored 9 would read back as 1 through getFontSize. Because the
     * comparison uses that sanitised value, setFontSize(1) while 9 is stored performs no write.
     */
    public static void setFontSize(int fontSize){
        if(getFontSize() != fontSize){
            PreferenceStore.getInstance().putInt2(READER_FONT_SIZE_KEY, fontSize);
        }
    }

    public static void setBgColor(int color){
        if(getBgColor() != color){
            PreferenceStore.getInstance().putInt2(READER_BG_COLOR_KEY, color);
        }
    }
}
