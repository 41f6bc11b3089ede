// Stand-in for the not-served Urban Airship push SDK: job dispatcher; dispatches nothing.
package com.urbanairship.job;

import android.content.Context;
import android.os.Bundle;

public class JobDispatcher {
    public static JobDispatcher shared(Context context) { return new JobDispatcher(); }

    public void a(JobInfo jobInfo, Bundle extras) {}
}
