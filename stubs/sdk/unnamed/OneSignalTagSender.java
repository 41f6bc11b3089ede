// Stands in for the push SDK's tag sender (OneSignal); sends nothing.
package unnamed;

public class OneSignalTagSender {
    public static void handleResult(SyncHandlers.Result result) {
    }

    public static void setSynced(boolean synced) {
    }
}
