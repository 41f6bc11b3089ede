/*
 * Cancels every queued preload task of the given d_2 preloader. Under the lock on the map that
 * d_2.a returns, it gathers the tasks from each inner map and empties those maps, then clears the
 * collection from d_2.b. It then calls a() on each gathered task after the lock is released,
 * logging each one when e_2.c_3 is set.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.g.b_2;
import com.bytedance.sdk.openadsdk.g.d_2;
import com.bytedance.sdk.openadsdk.g.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreloadCanceller implements Runnable {
    public final d_2 preloader;

    public PreloadCanceller(d_2 _preloader) {
        this.preloader = _preloader;
    }

    @Override
    public void run() {
        List<b_2> ll = new ArrayList<>();
        synchronized (d_2.a(this.preloader)) {
            int itemSize = d_2.a(this.preloader).size();
            for (int i = 0; i < itemSize; i++) {
                Map<String, b_2> itemMap = (Map<String, b_2>) d_2.a(this.preloader).get(d_2.a(this.preloader).keyAt(i));
                // Slots holding no map are skipped.
                if (itemMap != null) {
                    ll.addAll(itemMap.values());
                    itemMap.clear();
                }
            }
            d_2.b(this.preloader).clear();
        }
        // Running a() outside the synchronized block keeps the lock held only while the maps are
        // emptied.
        for (PreloadTask tr : ll) {
            tr.a();
            if (e_2.c_3) {
                Log.w("TAG_PROXY_Preloader", "PreloadTask: " + tr + ", canceled!!!");
            }
        }
    }
}
