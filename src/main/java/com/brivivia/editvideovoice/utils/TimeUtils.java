package com.brivivia.editvideovoice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times: 1 when end is before start (or either cannot be read),
     * 2 when they are equal, 3 when end is after start.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            if (end.getTime() < start.getTime()) {
                return 1;
            } else if (end.getTime() == start.getTime()) {
                return 2;
            }
            return 3;
        } catch (Exception e) {
            return 1;
        }
    }
}
