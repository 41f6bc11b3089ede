/*
 * Handler on a given Looper that moves a video download object between numeric states according to
 * message codes. Every message first refreshes a value on the download through a.a. The what code
 * then picks the action: code 1 only reports the current a.b and a.c pair through a.a, and codes
 * 2, 3 and 4 pass a new value (2, 4 or 5) to a.a and then report. Codes 2 and 3 also call o()
 * afterwards, and code 5 calls f().
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class DownloadHandler extends Handler {
    public final com.mintegral.msdk.videocommon.download.a downloadTask;

    public DownloadHandler(com.mintegral.msdk.videocommon.download.a downloadTask, Looper looper) {
        super(looper);
        this.downloadTask = downloadTask;
    }

    @Override
    public final void handleMessage(Message message) {
        // This runs before the switch for every message, including unknown codes, so the value is
        // refreshed even when nothing else happens.
        com.mintegral.msdk.videocommon.download.a.a(this.downloadTask,
                com.mintegral.msdk.base.b.v.a(com.mintegral.msdk.base.b.i.a(com.mintegral.msdk.base.controller.a.d().h())));
        switch (message.what) {
            case 1:
                // Code 1 changes nothing; it only re-reports the current pair.
                com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, com.mintegral.msdk.videocommon.download.a.b(this.downloadTask), com.mintegral.msdk.videocommon.download.a.c(this.downloadTask));
                return;
            case 2:
                // The guard makes code 2 take effect once: when a.c already returns 2 it does
                // nothing, so o() is not called again.
                if (com.mintegral.msdk.videocommon.download.a.c(this.downloadTask) != 2) {
                    com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, 2);
                    com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, com.mintegral.msdk.videocommon.download.a.b(this.downloadTask), com.mintegral.msdk.videocommon.download.a.c(this.downloadTask));
                    this.downloadTask.o();
                    return;
                }
                return;
            case 3:
                // Code 3 is ignored once a.c returns 4, 2 or 5. With a.c at 1, for example, it
                // passes 4, reports and calls o(), while at 5 it returns unchanged.
                if (!(com.mintegral.msdk.videocommon.download.a.c(this.downloadTask) == 4 || com.mintegral.msdk.videocommon.download.a.c(this.downloadTask) == 2 || com.mintegral.msdk.videocommon.download.a.c(this.downloadTask) == 5)) {
                    com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, 4);
                    com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, com.mintegral.msdk.videocommon.download.a.b(this.downloadTask), com.mintegral.msdk.videocommon.download.a.c(this.downloadTask));
                    this.downloadTask.o();
                    return;
                }
                return;
            case 4:
                // Code 4 has no guard: it always passes 5 and then an empty string to a.a before
                // reporting.
                com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, 5);
                com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, "");
                com.mintegral.msdk.videocommon.download.a.a(this.downloadTask, com.mintegral.msdk.videocommon.download.a.b(this.downloadTask), com.mintegral.msdk.videocommon.download.a.c(this.downloadTask));
                return;
            case 5:
                // Code 5 calls f() without any report.
                this.downloadTask.f();
                return;
            default:
                return;
        }
    }
}
