/*
 * Job completion callback. When a job finishes, it sends the stored message through the object
 * returned by AirshipService.a. When the result code is 1, it also passes the job info and the
 * intent's EXTRA_RESCHEDULE_EXTRAS bundle to the shared JobDispatcher's a method.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;

import com.urbanairship.job.AirshipService;
import com.urbanairship.job.Job;
import com.urbanairship.job.JobDispatcher;
import com.urbanairship.job.JobInfo;

public class JobFinishCallback implements Job.Callback {
    public final Intent intent;
    public final JobInfo jobInfo;
    public final Message message;
    public final AirshipService service;

    public JobFinishCallback(AirshipService service, Message message, JobInfo jobInfo, Intent intent) {
        this.service = service;
        this.message = message;
        this.jobInfo = jobInfo;
        this.intent = intent;
    }

    @Override // com.urbanairship.job.Job.Callback
    public void onFinish(Job job, int result) {
        // The message is sent for every result, before the result check.
        AirshipService.a(this.service).sendMessage(this.message);
        if (result == 1) {
            // The shared dispatcher is looked up with the application context. getBundleExtra
            // yields null if the intent has no such extra.
            JobDispatcher.shared(this.service.getApplicationContext()).a(this.jobInfo, this.intent.getBundleExtra("EXTRA_RESCHEDULE_EXTRAS"));
        }
    }
}
