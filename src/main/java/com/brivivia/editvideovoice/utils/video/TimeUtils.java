package com.brivivia.editvideovoice.utils.video;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats a time in ms with pattern, in US locale (digits stay ASCII). */
    public static String formatTimeByUS(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMs));
    }
}
