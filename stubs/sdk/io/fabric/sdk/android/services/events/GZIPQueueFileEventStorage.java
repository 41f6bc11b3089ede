// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: event file storage; stores nothing.
package io.fabric.sdk.android.services.events;

import android.content.Context;
import java.io.File;

public class GZIPQueueFileEventStorage {
    public GZIPQueueFileEventStorage(Context context, File directory, String workingFileName, String targetDirectoryName) {}
}
