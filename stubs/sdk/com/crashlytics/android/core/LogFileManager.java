// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: log file manager; keeps no log.
package com.crashlytics.android.core;

import unnamed.ProtoBytes;

public class LogFileManager {
    public void a() {}

    public ProtoBytes b() { return null; }
}
