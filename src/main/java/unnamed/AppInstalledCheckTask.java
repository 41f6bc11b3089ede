/*
 * Runs as an AsyncTask that looks through downloader records with the Android package archive MIME
 * type for one that com.ss.android.downloadlib.d.f.a accepts for the given package name, then
 * passes the outcome to the UI thread. doInBackground hands off to findDownloadedApk, and
 * onPostExecute hands off to handleResult, so the record returned by the first becomes the
 * argument of the second. The three final fields are set once in the constructor and are read on
 * both the background thread and the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b_2;

import java.io.File;
import java.util.List;

public class AppInstalledCheckTask extends AsyncTask {

    public final com.ss.android.downloadlib.c.a downloadManager;
    public final Context context;
    public final String packageName;

    public AppInstalledCheckTask(com.ss.android.downloadlib.c.a downloadManager, Context context, String packageName) {
        super();
        this.downloadManager = downloadManager;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return findDownloadedApk((Void[]) params);
    }

    /**
     * Returns the first matching record. It returns null when context is null, the package name is
     * empty, no records come back, or none matches.
     */
    public com.ss.android.socialbase.downloader.f.c findDownloadedApk(Void... voids) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<com.ss.android.socialbase.downloader.f.c> infoList;

        // Records are queried by the APK MIME type through the object that
        // com.ss.android.downloadlib.c.a.a returns for downloadManager.
        infoList = com.ss.android.socialbase.downloader.downloader.f.a(com.ss.android.downloadlib.c.a.a(downloadManager))
                .a("application/vnd.android.package-archive");

        if (infoList == null || infoList.isEmpty()) {
            return null;
        }

        for (com.ss.android.socialbase.downloader.f.c downloadInfo : infoList) {
            if (downloadInfo == null) {
                continue;
            }

            // The log line, tagged with the record id, is written only when
            // com.ss.android.downloadlib.d.b.a() returns true.
            if (com.ss.android.downloadlib.d.b.a()) {
                com.ss.android.downloadlib.d.b.a("launcher_ad", "handleAppInstalled id = " + downloadInfo.e());
            }
            if (!TextUtils.isEmpty(downloadInfo.f())) {
                // The path joins i() and f() with File.separator, so "dir" and "app.apk" become
                // "dir/app.apk" on Android.
                if (com.ss.android.downloadlib.d.f.a(context, downloadInfo.i() + File.separator + downloadInfo.f(), packageName)) {

                    // On a match, the method returns at once, so later records are not visited.
                    downloadManager.a(downloadInfo.e(), 4, packageName, -3, downloadInfo.ae());
                    com.ss.android.socialbase.downloader.notification.b.a().a(downloadInfo.e());
                    com.ss.android.downloadlib.c.a.a(downloadManager, downloadInfo, packageName);
                    return downloadInfo;
                }
            }

            // Runs for every visited record that did not match, including one whose f() is empty,
            // before the loop moves on.
            com.ss.android.downloadlib.c.a.a(downloadManager, downloadInfo.e(), packageName);
        }

        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        handleResult((com.ss.android.socialbase.downloader.f.c) o);
    }

    /**
     * A null result means nothing matched, so the three-argument helper receives a null record;
     * otherwise the package name goes to b_2.a().a.
     */
    public void handleResult(com.ss.android.socialbase.downloader.f.c downloadInfo) {
        super.onPostExecute(downloadInfo);
        if (downloadInfo == null)
            com.ss.android.downloadlib.c.a.a(downloadManager, null, packageName);
        else
            b_2.a().a(packageName);
    }
}
