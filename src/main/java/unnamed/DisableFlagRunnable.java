/*
 * Runnable that, when run, sets FlagHolder's static flag to false.
 */
package unnamed;

public final class DisableFlagRunnable implements Runnable {
    public final FlagHolder mCallback;

    public DisableFlagRunnable(FlagHolder callback) {
        this.mCallback = callback;
    }

    @Override
    public final void run() {
        FlagHolder.setFlag(false);
    }
}
