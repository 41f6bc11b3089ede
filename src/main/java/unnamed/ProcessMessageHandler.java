/*
 * Handler on the supplied looper that maps three message codes to static WorkQueue calls; any
 * other code falls through and is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.commonsdk.statistics.common.ULog;

public class ProcessMessageHandler extends Handler {

    public final WorkQueue workQueue;

    public ProcessMessageHandler(WorkQueue workQueue, Looper looper) {
        super(looper);
        this.workQueue = workQueue;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 273:
                // Only this code logs, under the name MSG_PROCESS_NEXT, before processing.
                ULog.d("--->>> handleMessage: recv MSG_PROCESS_NEXT msg.");
                WorkQueue.processNext();
                return;
            case 274:
                WorkQueue.processPending();
                return;
            case 512:
                WorkQueue.processScheduled();
                return;
            default:
                break;
        }
    }
}
