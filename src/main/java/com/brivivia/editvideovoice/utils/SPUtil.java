/*
 * Reads and writes booleans and strings in the private preferences file app_config, and can wipe
 * it.
 */
package com.brivivia.editvideovoice.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the new value can be read at once within
        // this process.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** An unset key gives "". */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void clearSp(Context context) {
        // Clears every key in app_config, not just the ones set through this class.
        sp(context).edit().clear().apply();
    }
}
