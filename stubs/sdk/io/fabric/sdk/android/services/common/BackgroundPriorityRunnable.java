// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: background runnable.
package io.fabric.sdk.android.services.common;

public abstract class BackgroundPriorityRunnable implements Runnable {
    protected abstract void onRun();

    @Override
    public void run() {
        onRun();
    }
}
