// Stand-in for the not-served Urban Airship push SDK: pending result; never completes.
package com.urbanairship;

public class PendingResult {
    public void setResult(Object result) {}

    public static boolean a(PendingResult pendingResult) { return false; }
    public static Object b(PendingResult pendingResult) { return null; }
}
