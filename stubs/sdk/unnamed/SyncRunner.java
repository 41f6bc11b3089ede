// Stands in for the push SDK's sync runner (OneSignal); runs nothing.
package unnamed;

public class SyncRunner {
    public static void finish() {
    }

    public interface Callback {
        void onFinished();
    }
}
