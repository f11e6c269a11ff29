/*
 * Small string helpers where bad or null input gives a neutral result instead of an exception:
 * blank checks, an eleven-digit pattern check, parsing that gives 0 on failure, and count steps.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * String checks and number conversions that treat bad input as zero.
 */
public class ZStringUtil {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isMobile(String s) {
        // Eleven digits with a leading 1; null, or anything holding other characters, fails.
        return s != null && s.matches("1\\d{10}");
    }

    public static int stringToInt(String s) {
        try {
            // Trims first, so " 12 " gives 12; null, "1.5" and "" all land in the catch and give
            // 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double stringToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The count plus one, e.g. "5" gives "6". */
    public static String getNumUP(String num) {
        return String.valueOf(stringToInt(num) + 1);
    }

    /** The count minus one, never below "0". */
    public static String getNumDown(String num) {
        // Clamped at zero, so "0" and unparsable text both give "0".
        return String.valueOf(Math.max(0, stringToInt(num) - 1));
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
