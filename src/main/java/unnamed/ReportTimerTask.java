/*
 * Task that reposts itself on the handler from ak.d after every run, so it repeats until removed.
 */
package unnamed;

import android.os.Handler;

import com.dataeye.c.ak;
import com.dataeye.c.c;

//定时重复执行的任务
public class ReportTimerTask implements Runnable {


    @Override
    public void run() {
        // ak.c is cleared only after c.m runs, which needs c.e() non-null and c.k() of at least
        // 10; a c.k() of 9 leaves it set.
        if (ak.c) {
            if (c.e() != null && c.k() >= 10) {
                c.m();
                ak.c = false;
            }
        }
        if (c.k() >= 120) {
            c.a(false);
        }

        Handler handler = ak.d();
        if (ak.c) {
            handler.postDelayed(this, ak.a);
        } else {
            // Delay is ak.a while ak.c is set; otherwise c.q is used, unless it is exactly 60000,
            // in which case ak.b is used.
            if (c.q != 60 * 1000) {
                handler.postDelayed(this, c.q);
            } else {
                handler.postDelayed(this, ak.b);
            }
        }
    }
}
