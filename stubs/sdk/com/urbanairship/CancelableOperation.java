// Stand-in for the not-served Urban Airship push SDK: cancelable operation; never runs.
package com.urbanairship;

import android.os.Looper;

public abstract class CancelableOperation {
    public CancelableOperation(Looper looper) {}

    protected abstract void onRun();
}
