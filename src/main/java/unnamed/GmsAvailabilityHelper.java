/*
 * Checks whether the Google Play services package is installed and enabled. When the package is
 * installed but disabled, and a stored preference allows it, the class runs MissingGmsPromptTask
 * through TaskRunner. It can also send Google's error-resolution intent for the current Play
 * services status.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.onesignal.OneSignal;
import com.onesignal.OneSignalPrefs;

public class GmsAvailabilityHelper {

    public static void notifyMissingGms() {
        // The task runs only when all three conditions hold: the package is not enabled, the
        // package is installed, and GT_DO_NOT_SHOW_MISSING_GPS reads as false. A package that is
        // absent fails the installed check, so nothing runs.
        if (!isGmsEnabled() && isGmsInstalled() && !OneSignalPrefs.a(OneSignalPrefs.a, "GT_DO_NOT_SHOW_MISSING_GPS", false))
            TaskRunner.run(new MissingGmsPromptTask());
    }

    public static void resolveError(Activity activity) {
        showErrorResolution(activity);
    }

    public static boolean isGmsInstalled() {
        // Any failure, including a missing package or a null label, falls through to return false.
        try {
            PackageManager pm = OneSignal.e.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
            String appName = (String) info.applicationInfo.loadLabel(pm);
            // A package labelled "Market" is not counted as installed
            if (appName != null && !appName.equals("Market"))
                return true;
        } catch (Throwable t) {
        }
        return false;
    }

    public static boolean isGmsEnabled() {
        try {
            // Unlike isGmsInstalled, this method catches only a missing package; any other
            // exception reaches the caller.
            PackageInfo info = OneSignal.e.getPackageManager().getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
            return info.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showErrorResolution(Activity activity) {
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            // The current availability status and request code 9000 are passed. If no intent comes
            // back, send() throws NullPointerException, which the Throwable branch prints; a
            // cancelled intent is ignored silently.
            PendingIntent result = googleAPI.getErrorResolutionPendingIntent(activity,
                    googleAPI.isGooglePlayServicesAvailable(OneSignal.e), 9000);

            result.send();
        } catch (PendingIntent.CanceledException t) {

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
