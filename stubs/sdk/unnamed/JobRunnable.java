// Stands in for the push SDK's job thread body (OneSignal): runs the job, then finishes it.
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobRunnable implements Runnable {
    private final BaseJobService owner;
    private final JobService jobService;
    private final JobParameters params;

    public JobRunnable(BaseJobService owner, JobService jobService, JobParameters params) {
        this.owner = owner;
        this.jobService = jobService;
        this.params = params;
    }

    @Override
    public void run() {
        owner.runJob(jobService, params);
        jobService.jobFinished(params, false);
    }
}
