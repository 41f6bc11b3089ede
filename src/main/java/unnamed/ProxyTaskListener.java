/*
 * Tracks proxy tasks by media id. a() adds a task to the set registered for its id, and b() logs
 * afterExecute and removes the task again. Both lock the map from f_2.a, so updates made from
 * different threads do not interleave.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.g.e_2;
import com.bytedance.sdk.openadsdk.g.f_2;
import com.bytedance.sdk.openadsdk.g.g_2;

import java.util.Set;

public class ProxyTaskListener implements g_2.c {
	public final f_2 proxyServer;

	public ProxyTaskListener(f_2 server) {
		proxyServer = server;
	}

	@Override
	public void a(g_2 task) {
		synchronized(f_2.a(proxyServer)) {
			Set tasks = (Set) f_2.a(proxyServer).get(task.f());
			// A task whose id has no registered set is not tracked, and sets are never created
			// here.
			if (tasks != null) {
				tasks.add(task);
			}

		}
	}

	@Override
	public void b(g_2 task) {
		if (e_2.c_3) {
			Log.d("TAG_PROXY_ProxyServer", "afterExecute, ProxyTask: " + task);
		}

		int mediaId = task.f();
		synchronized(f_2.a(proxyServer)) {
			Set tasks = (Set)f_2.a(proxyServer).get(mediaId);
			if (tasks != null) {
				tasks.remove(task);
			}

		}
	}
}
