/*
 * Reads and writes string and boolean values in the private preferences file named jrd. A missing
 * string reads as the given default, or as an empty string with the short getter, and a missing
 * boolean reads as false. Saves use apply, which updates the values at once and writes them to
 * disk in the background.
 */
package com.solvalia.jrd.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings, such as the budget "yusuang" and the agreement flag "xieyi".
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("jrd", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
