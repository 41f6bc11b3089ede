// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: file store type.
package io.fabric.sdk.android.services.persistence;

import java.io.File;

public interface FileStore {
    File getFilesDir();
}
