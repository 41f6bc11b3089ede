/*
 * Base for job services that start each job's work on a new thread named OS_JOBSERVICE_BASE, with
 * subclasses supplying the work through runJob.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.RequiresApi;

@RequiresApi(api = 21)
public abstract class BaseJobService extends JobService {

    public abstract void runJob(JobService jobService, JobParameters jobParameters);

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Jobs without extras are declined, and returning false tells the system no work is
        // pending.
        if (params.getExtras() == null) {
            return false;
        }
        new Thread(new JobRunnable(this, this, params), "OS_JOBSERVICE_BASE").start();
        // True tells the system the job keeps running off the main thread.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule a job that was stopped.
        return true;
    }

}
