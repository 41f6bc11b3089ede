// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: event files manager; keeps no file.
package unnamed;

import android.content.Context;
import io.fabric.sdk.android.services.common.SystemCurrentTimeProvider;
import io.fabric.sdk.android.services.events.GZIPQueueFileEventStorage;

public class AnswersFilesManager {
    public AnswersFilesManager(Context context, AnswersBatchPolicy batchPolicy, SystemCurrentTimeProvider timeProvider, GZIPQueueFileEventStorage eventStorage) {}
}
