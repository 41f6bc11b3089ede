// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: crash test; crashes nothing.
package com.crashlytics.android.core;

public class CrashTest {
    public void throwRuntimeException(String message) {}
}
