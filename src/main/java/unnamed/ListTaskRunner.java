/*
 * Runs the static b.a with a handler and a list captured at construction; any Exception is printed
 * and swallowed so it does not escape run, while Errors still propagate.
 */
package unnamed;

import java.util.List;

public class ListTaskRunner implements Runnable {

    public final List tasks;
    public final com.ss.android.socialbase.appdownloader.c.b taskHandler;

    public ListTaskRunner(com.ss.android.socialbase.appdownloader.c.b taskHandler, List list) {
        this.taskHandler = taskHandler;
        this.tasks = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            com.ss.android.socialbase.appdownloader.c.b.a(taskHandler, tasks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
