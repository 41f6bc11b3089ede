/*
 * Stateless static helpers. They show and hide the soft keyboard, blend two ARGB colors, check
 * connectivity and touch-exploration accessibility, and compute a point distance. Others bold
 * text, pull a video id out of a link, and build descriptive strings such as the version label and
 * time zone id.
 */
package com.jalnorio.frankly.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.sydania.preferences.UserPreferences;
import com.jalnorio.frankly.MainApplication;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    public static void hideKeyboard(Context context, View view) {
        // A null context or view makes this a no-op, and a missing input service is also
        // tolerated.
        if (context == null || view == null)
            return;
        InputMethodManager imm = (InputMethodManager)context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null)
            return;
        InputMethodManager imm = (InputMethodManager)context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // Blends each ARGB channel, weighting colorA by ratioA and colorB by the rest
    public static int blendColor(int colorA, int colorB, float ratioA) {
        // Each channel is shifted and masked out, mixed as ratioA*A + (1-ratioA)*B, and truncated
        // by the int cast. Blending white with 0xFF2040A0 at 0.5 gives red 143, green 159, blue
        // 207 and alpha 255, which is 0xFF8F9FCF. The final masks keep each channel to one byte.
        int blueA = 0xff & colorA;
        int blueB = 0xff & colorB;

        int blue = (int)(ratioA * blueA + (1.0f - ratioA) * blueB);

        int greenA = 0xff & (colorA >> 8);
        int greenB = 0xff & (colorB >> 8);

        int green = (int)(ratioA * greenA + (1.0f - ratioA) * greenB);

        int redA = 0xff & (colorA >> 16);
        int redB = 0xff & (colorB >> 16);

        int red = (int)(ratioA * redA + (1.0f - ratioA) * redB);

        int alphaA = 0xff & (colorA >> 24);
        int alphaB = 0xff & (colorB >> 24);

        int alpha = (int)(ratioA * alphaA + (1.0f - ratioA) * alphaB);

        return ((alpha & 0xff) << 24) | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only tests whether an active network exists, not whether it can reach anything.
        return (connectionManager.getActiveNetworkInfo() != null);
    }

    public static String getPackageName() {
        // Prefix for this package's resource URIs. It ends in a slash so a resource id or path can
        // be appended.
        return "android.resource://" + MainApplication.Companion.getInstance().getPackageName() + "/";
    }

    public static float distance(float x, float y, float x1, float y1) {
        return (float) Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2));
    }

    public static SpannableString bold(String string) {
        SpannableString spanString = new SpannableString(string);
        // The bold style spans the whole string, from 0 to its length.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 0);
        return spanString;
    }

    // Fallback: takes the text following a known YouTube path marker
    public static String extractYoutubeIdFromPath(String url) {
        // Finds the first run of characters that follows one of the listed markers. The run stops
        // before '#', '&', '?' or a newline, and the method returns null when no marker occurs.
        Pattern p = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
        Matcher m = p.matcher(url);
        return m.find() ? m.group() : null;
    }

    public static String extractYoutubeId(String url) {
        // The link must match this pattern as a whole, case-insensitively, with an http or https
        // scheme. Group 1 takes the text after the marker up to '#', '&' or '?'; on any failure
        // the marker search is used instead.
        Pattern p = Pattern.compile("^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch?v=)([^#&?]*).*$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        String id = null;
        if (m.matches())
            id = m.group(1);

        return id != null ? id : extractYoutubeIdFromPath(url);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when accessibility is on and touch exploration is active; other accessibility
        // services alone give false.
        boolean isEnabled = accessibilityManager.isEnabled();
        boolean isExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
        return isEnabled && isExplorationEnabled;
    }

    public static String getUserImageUrl(int id) {
        return String.format("https://app.vendor.example/users/%d?medium", id);
    }

    public static String getUserImageUrl() {
        return getUserImageUrl(UserPreferences.get().getUserId());
    }

    /**
     * Returns "Android " plus this package's versionName, or "Android N/D" if the lookup throws.
     */
    public static String getOsVersion(Context context) {
        String version = "N/D";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }
        return "Android " + version;
    }

    public static String getInterface() {
        return "App";
    }
    public static String getUserAgent(){
        return "";
    }
    public static String getTimeZone(){
        // Returns the device's default zone id, such as "UTC".
        return TimeZone.getDefault().getID();
    }
}
