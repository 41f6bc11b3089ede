// Stands in for the push SDK's sync result handlers (OneSignal).
package unnamed;

public class SyncHandlers {
    public enum HandlerType {
        SYNC_SERVICE
    }

    public static class Result {
    }

    public interface ResultHandler {
        HandlerType getType();

        void onResult(Result result);
    }
}
