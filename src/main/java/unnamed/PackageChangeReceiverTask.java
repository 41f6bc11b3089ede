/*
 * Runnable that handles a package intent for DownloadReceiver. It takes the package name from the
 * intent data and informs an optional listener. It then scans the downloader's APK tasks and stops
 * at the first one a_2.a accepts. An object looked up for that task's e() id gets code 9 and the
 * package name, but only if it passes a further check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.socialbase.appdownloader.DownloadReceiver;
import com.ss.android.socialbase.appdownloader.a_2;
import com.ss.android.socialbase.appdownloader.b_2;

import java.util.List;

public class PackageChangeReceiverTask implements Runnable {
    public final DownloadReceiver receiver;
    public final Intent intent;
    public final Context context;

    public PackageChangeReceiverTask(DownloadReceiver receiver2, Intent intent2, Context context2) {
        this.receiver = receiver2;
        this.intent = intent2;
        this.context = context2;
    }

    @Override
    public void run() {
        // An intent without a data Uri does nothing. For a package Uri, the scheme-specific part
        // is the bare name: package:com.example.app gives com.example.app.
        Uri dataUri = this.intent.getData();
        if (dataUri != null) {
            String packageName = dataUri.getSchemeSpecificPart();
            // The listener is optional: when b_2.l().b() yields null, the task scan still runs.
            com.ss.android.socialbase.appdownloader.b.d onAppVersionEventListener = b_2.l().b();
            if (onAppVersionEventListener != null) {
                onAppVersionEventListener.a(this.context, packageName);
            }
            // Tasks are selected by the APK MIME type. A null list ends the run with no call made.
            List<com.ss.android.socialbase.downloader.f.c> tasks = com.ss.android.socialbase.downloader.downloader.f
                    .a(this.context).a("application/vnd.android.package-archive");
            if (tasks != null) {
                // Only the first task matching the package is handled
                for (com.ss.android.socialbase.downloader.f.c downloadTask : tasks) {
                    // Null entries are skipped. At the first accepted task both branches return,
                    // so no later task is examined.
                    if (downloadTask != null && a_2.a(downloadTask, packageName)) {
                        com.ss.android.socialbase.downloader.c.p chunkCntCalculator =
                                com.ss.android.socialbase.downloader.downloader.f.a(this.context).g(downloadTask.e());
                        // The call is made only if the looked-up object is non-null and j.c.d
                        // accepts its a() value; otherwise nothing is sent.
                        if (chunkCntCalculator != null
                                && com.ss.android.socialbase.downloader.j.c.d(chunkCntCalculator.a())) {
                            chunkCntCalculator.a(9, downloadTask, packageName, "");
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
