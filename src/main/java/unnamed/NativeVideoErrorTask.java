/*
 * Runnable that, when f.a(videoController) is non-null, passes the f.j and f.k values with false
 * to it, calls its w(), calls d(true) on the controller and logs; otherwise it does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.f;
import com.bytedance.sdk.openadsdk.i.q;

public class NativeVideoErrorTask implements Runnable {
    public final f videoController;

    public NativeVideoErrorTask(f controller) {
        videoController = controller;
    }

    @Override
    public void run() {
        if (f.a(videoController) != null) {
            f.a(videoController).a(f.j(videoController), f.k(videoController), false);
            f.a(videoController).w();
            videoController.d(true);
            q.e("NativeVideoController", "出错后展示结果页、、、、、、showAdCard");
        }
    }
}
