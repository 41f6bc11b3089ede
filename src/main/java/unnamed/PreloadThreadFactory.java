/*
 * Creates daemon preload threads named from their thread id, and logs each one when the e_2.c_3
 * flag is set.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.g.e_2;

import java.util.concurrent.ThreadFactory;

/**
 * Preload Thread Factory
 */

public final class PreloadThreadFactory implements ThreadFactory
{
    @Override
    public Thread newThread(final Runnable r)
    {
        final Thread thread = new PriorityThread(this, r);
        thread.setName("video-preload-" + thread.getId());
        // Daemon threads do not keep the JVM alive at exit.
        thread.setDaemon(true);

        if (e_2.c_3)
        {
            Log.i("TAG_PROXY_Preloader", "new preload thead: " + thread.getName());
        }

        return thread;
    }
}
