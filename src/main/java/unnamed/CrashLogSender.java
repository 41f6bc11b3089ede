package unnamed;

import org.json.JSONObject;

/**
 * Attempts to send a crash log and, on success, handles the stored log under a lock.
 */
public class CrashLogSender implements Runnable {
    /**
     * The crash log manager
     */
    public final com.ss.android.crash.log.k logManager;

    /**
     * Contains the crash log to be submitted
     */
    public final JSONObject json;

    /**
     * The path of the crash log
     */
    public final String logPath;

    /**
     * Creates a new crash log sender.
     *
     * @param logManager The crash log manager
     * @param json The crash log JSON
     * @param logPath The path of the crash log
     */
    public CrashLogSender(com.ss.android.crash.log.k logManager, JSONObject json, String logPath) {
        this.logManager = logManager;
        this.json = json;
        this.logPath = logPath;
    }

    @Override
    public void run() {
        // The log at logPath is handled only after l.a reports success; a failed send leaves it
        // untouched here.
        if (com.ss.android.crash.log.l.a(json.toString(), com.ss.android.crash.log.k.c(this.logManager).a())) {
            // The lock comes from k.b(), so this step never overlaps other code synchronizing on
            // that same object.
            synchronized (com.ss.android.crash.log.k.b()) {
                com.ss.android.crash.log.n.a(logPath);
            }
        }
    }
}
