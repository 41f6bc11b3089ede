/*
 * Background task that deliberately crashes its worker thread after a delay, using the Crashlytics
 * CrashTest helper.
 */
package unnamed;

import android.os.AsyncTask;

import com.crashlytics.android.core.CrashTest;

public class DelayedCrashTask extends AsyncTask<Void,Void,Void> {
    public final CrashTest crashTest;
    public final long delayMillis;

    public DelayedCrashTask(CrashTest crashTest, long delayMillis) {
        this.crashTest = crashTest;
        this.delayMillis = delayMillis;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException e) {
            //Ignore
        }
        // This runs even if the sleep was interrupted, so an interrupt only shortens the delay.
        this.crashTest.throwRuntimeException("Background thread crash");
        return null;
    }
}
