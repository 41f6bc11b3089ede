// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: entry point; starts no kit, logs nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /** What getLogger() hands back. */
    public static class Logger {
        public void d(String tag, String message) {}

        public void e(String tag, String message, Throwable error) {}
    }

    private static final Logger LOGGER = new Logger();

    /** Starts nothing: no kit is set up and nothing is sent. */
    public static void with(Context context, Kit... kits) {}

    public static Logger getLogger() { return LOGGER; }
}
