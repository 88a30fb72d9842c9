/*
 * Reads the device's brand, its Android ID and a one-line maker, model and version description.
 */
package com.brivivia.editvideovoice.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneInfoUtils {

    public static String getBrand() {
        // The brand as the system reports it, which can differ from Build.MANUFACTURER.
        return Build.BRAND;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android ID comes back as "", so this method never returns null.
        return id == null ? "" : id;
    }

    /** Maker, model and Android version, e.g. "Xiaomi MI 8, Android 10 (SDK 29)". */
    public static String getPhoneInfoCertain(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";
    }
}
