/*
 * Builds the manager that queues analytics events on disk. Each call wires a new batch policy, a
 * system-clock time provider and a GZIP queue-file event storage into a new AnswersFilesManager.
 * The storage is rooted at the file store's files directory. The call must run off the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import io.fabric.sdk.android.services.common.SystemCurrentTimeProvider;
import io.fabric.sdk.android.services.events.GZIPQueueFileEventStorage;
import io.fabric.sdk.android.services.persistence.FileStore;

import java.io.File;
import java.io.IOException;

public class AnswersFilesManagerProvider {
    public final Context context;
    public final FileStore fileStore;

    public AnswersFilesManagerProvider(Context context, FileStore fileStore) {
        this.context = context;
        this.fileStore = fileStore;
    }

    public AnswersFilesManager createFilesManager() throws IOException {
        // Calling from the main looper's thread fails at once with IllegalStateException, before
        // any storage object is created; the method also declares IOException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("AnswersFilesManagerProvider cannot be called on the main thread");
        }

        final AnswersBatchPolicy batchPolicy = new AnswersBatchPolicy();
        final SystemCurrentTimeProvider systemCurrentTimeProvider = new SystemCurrentTimeProvider();

        final File filesDir = fileStore.getFilesDir();

        // Both file names are fixed, so every manager this provider creates shares the same two
        // storage names in the files directory.
        final GZIPQueueFileEventStorage eventStorage =
                new GZIPQueueFileEventStorage(
                        context,
                        filesDir,
                        "session_analytics.tap",
                        "session_analytics_to_send");

        return new AnswersFilesManager(
                context,
                batchPolicy,
                systemCurrentTimeProvider,
                eventStorage);
    }
}
