/*
 * Callable that writes a time and key through the owner's writer, but only if the owner is not
 * busy; it always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredPutTask implements Callable<Void> {

    public final AppResourceHelper owner;
    public final long time;
    public final String key;


    public DeferredPutTask(AppResourceHelper owner, long time, String key) {
        this.owner = owner;
        this.time = time;
        this.key = key;
    }

    @Override
    public Void call() throws Exception {
        // Busy state is checked when call runs, not when the task is built, so the write is
        // dropped if the owner is busy then.
        if (!owner.isBusy()) {
            AppResourceHelper.getWriter(owner).write(this.time, this.key);
        }
        return null;
    }
}
