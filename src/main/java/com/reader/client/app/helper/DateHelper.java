package com.reader.client.app.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * The weekday of the date in Chinese, e.g. "星期一".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }
}
