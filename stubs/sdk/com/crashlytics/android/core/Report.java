// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: crash report type.
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

public interface Report {
    enum Type {
        JAVA
    }

    Map<String, String> a();

    String b();

    File c();

    File[] d();

    String getFileName();

    Type getType();

    void remove();
}
