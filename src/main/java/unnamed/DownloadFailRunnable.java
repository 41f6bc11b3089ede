/*
 * On run, shows a fixed retry message through i.d(). Then, if the task has a non-empty h() key, it
 * looks up the matching handler with f.a().b and calls its e().
 */
package unnamed;

import android.text.TextUtils;

import com.ss.android.downloadlib.a.d_2;
import com.ss.android.downloadlib.a.e_2;
import com.ss.android.downloadlib.a.i;
import com.ss.android.downloadlib.f;
import com.ss.android.socialbase.downloader.f.c;

public class DownloadFailRunnable implements Runnable {

    public final d_2 helper;
    public final c task;

    public DownloadFailRunnable(d_2 helper, c task) {
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void run() {
        i.d().a(i.a(), "下载失败，请重试！", null, 0);
        // A null task or an empty key skips the lookup, and a missing handler is also ignored.
        if (task != null && !TextUtils.isEmpty(task.h())) {
            e_2 handler = f.a().b(task.h());
            if (handler != null) {
                handler.e();
            }
        }
    }
}
