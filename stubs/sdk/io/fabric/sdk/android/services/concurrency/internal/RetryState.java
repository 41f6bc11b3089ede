// Stand-in for the not-served Crashlytics/Fabric crash-reporting SDK: retry state.
package io.fabric.sdk.android.services.concurrency.internal;

public class RetryState {
    public long getRetryDelay() { return 0; }

    public RetryState nextRetryState() { return this; }

    public RetryState initialRetryState() { return this; }
}
