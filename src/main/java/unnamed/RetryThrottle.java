package unnamed;

import io.fabric.sdk.android.services.concurrency.internal.RetryState;

/**
 * Uses the {@link io.fabric.sdk.android.services.concurrency.internal.RetryState} class
 * in order to throttle events based on retry state.
 */
public class RetryThrottle {
    public RetryState retryState;
    public long lastAttemptNanos;

    public RetryThrottle(RetryState retryState) {
        if (retryState == null) {
            throw new NullPointerException("retryState must not be null");
        }
        this.retryState = retryState;
    }

    /**
     * Returns true if the RetryState delay has elapsed since the last attempt. In other words, it
     * is time to retry.
     */
    public boolean isRetryDue(long nanoTime) {
        // The retry delay is taken as milliseconds: 500 ms becomes 500,000,000 ns.
        long delayNanos = 1000L * 1000L * retryState.getRetryDelay();
        return nanoTime - lastAttemptNanos >= delayNanos;
    }

    /**
     * Each attempt moves to the next retry state, so the following isRetryDue check uses that
     * state's delay.
     */
    public void recordAttempt(long nanoTime) {
        lastAttemptNanos = nanoTime;
        retryState = retryState.nextRetryState();
    }

    public void reset() {
        lastAttemptNanos = 0;
        retryState = retryState.initialRetryState();
    }
}
