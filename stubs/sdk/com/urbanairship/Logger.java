// Stand-in for the not-served Urban Airship push SDK: logger; logs nothing.
package com.urbanairship;

public class Logger {
    public static void error(String message) {}

    public static void verbose(String message) {}
}
