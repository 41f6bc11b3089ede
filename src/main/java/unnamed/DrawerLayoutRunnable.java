/*
 * Each time it runs, it calls b() on the DrawerLayout.c it holds.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;

public class DrawerLayoutRunnable implements Runnable {

    public final DrawerLayout.c task;

    public DrawerLayoutRunnable(DrawerLayout.c task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.b();
    }

}
