/*
 * Holds an intent, the activity to launch it from and a request code; redirect starts the intent
 * for a result from that activity and does nothing when the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.DialogRedirect;

public final class ActivityRedirect extends DialogRedirect {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityRedirect(Intent intent, Activity activity, int n) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = n;
    }

    @Override
    public final void redirect() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
