// Stand-in for the not-served Urban Airship push SDK: background job.
package com.urbanairship.job;

public class Job {
    public interface Callback {
        void onFinish(Job job, int result);
    }
}
