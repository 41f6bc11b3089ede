/*
 * Runnable that builds a list of two MIME type strings, the APK package type and
 * "mime_type_plugin", and passes it to a on the object f.a returns for b.y(). Any exception is
 * printed and dropped, so the task ends normally either way.
 */
package unnamed;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import java.util.ArrayList;
import java.util.List;

public class MimeTypeRegistrationTask implements Runnable {
    public final DownloadHandlerService service;

    public MimeTypeRegistrationTask(DownloadHandlerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            List<String> mimeTypes = new ArrayList<>();
            mimeTypes.add("application/vnd.android.package-archive");
            mimeTypes.add("mime_type_plugin");
            com.ss.android.socialbase.downloader.downloader.f.a(com.ss.android.socialbase.downloader.downloader.b.y())
                    .a(mimeTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
