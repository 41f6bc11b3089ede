/*
 * Handles the sync service result. A non-null response is passed to
 * OneSignalTagSender.handleResult. Then, whether or not it was null, the sender is marked synced,
 * SyncRunner.finish runs and the stored callback's onFinished fires, in that order.
 */
package unnamed;

public class SyncServiceListener implements SyncHandlers.ResultHandler {
    public final SyncRunner.Callback listener;

    public SyncServiceListener(SyncRunner.Callback callback) {
        this.listener = callback;
    }

    @Override
    public SyncHandlers.HandlerType getType() {
        return SyncHandlers.HandlerType.SYNC_SERVICE;
    }

    @Override
    public void onResult(SyncHandlers.Result response) {
        if (response != null) {
            OneSignalTagSender.handleResult(response);
        }
        OneSignalTagSender.setSynced(true);
        SyncRunner.finish();
        this.listener.onFinished();
    }
}
