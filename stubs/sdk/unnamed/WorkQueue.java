// Stand-in for an Umeng analytics SDK class that the fragments name unqualified, WorkQueue: plain, sends no data.
package unnamed;

public class WorkQueue {
    public static void processNext() {}

    public static void processPending() {}

    public static void processScheduled() {}
}
