/*
 * Does nothing unless the service holds the network-state permission, a ConnectivityManager is
 * available and the active network reports connected. Only then does it build the two-element mime
 * list and pass it to a downloader object obtained for the application context. Any Exception
 * along the way is printed, not thrown.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the APK and plugin mime types to the downloader when a network connection is available.
 */
public class MimeTypeRefresher implements Runnable {

    public final DownloadNotificationService service;

    public MimeTypeRefresher(DownloadNotificationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (!com.ss.android.socialbase.downloader.j.c.a(this.service,
                    "android.permission.ACCESS_NETWORK_STATE")) {
                return;
            }
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null manager ends the
            // run without passing anything on.
            ConnectivityManager connectivity = (ConnectivityManager) this.service.getSystemService("connectivity");
            if (connectivity == null) {
                return;
            }
            // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, which is why the permission check
            // comes first; a null result means there is no active network.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return;
            }
            List<String> mimes = new ArrayList();

            mimes.add("application/vnd.android.package-archive");
            mimes.add("mime_type_plugin");


            Context applicationContext = this.service.getApplicationContext();
            if (applicationContext != null) {
                com.ss.android.socialbase.downloader.downloader.f.a(applicationContext).a(mimes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
