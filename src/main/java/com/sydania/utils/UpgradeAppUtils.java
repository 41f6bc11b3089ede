package com.sydania.utils;

import android.text.TextUtils;

import com.jalnorio.frankly.BuildConfig;

public class UpgradeAppUtils {

    /**
     * True when the server's recommended version is newer than this app's version. Versions are
     * compared part by part as numbers ("2.10.0" is newer than "2.9.1"); a missing part counts as
     * 0 and the digits of a part are read up to its first non-digit. No recommendation means no
     * update.
     */
    public static boolean isRequireUpdate(String recommendedAndroidVersion) {
        if (TextUtils.isEmpty(recommendedAndroidVersion)) {
            return false;
        }
        String[] recommended = recommendedAndroidVersion.trim().split("\\.");
        String[] current = BuildConfig.VERSION_NAME.split("\\.");
        for (int i = 0; i < Math.max(recommended.length, current.length); i++) {
            int r = i < recommended.length ? number(recommended[i]) : 0;
            int c = i < current.length ? number(current[i]) : 0;
            if (r != c) {
                return r > c;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
