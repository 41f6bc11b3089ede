/*
 * Takes a message whose obj is a service object. Only while the shared flag ab.n is 1, it posts a
 * request with apiType 11, the current time, sessionEnd 1 and the service as message 102 to the
 * handler from zz.c(). It then sets ab.N and moves ab.n to 2, so the request goes out once until n
 * is set back to 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageDispatchHandler
  extends Handler
{
  public MessageDispatchHandler(Looper paramLooper)
  {
    super(paramLooper);
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      com.tendcloud.tenddata.game.a localService = (com.tendcloud.tenddata.game.a)paramMessage.obj;
      if (com.tendcloud.tenddata.game.ab.n == 1)
      {
        com.tendcloud.tenddata.game.zz.a localRequest = new com.tendcloud.tenddata.game.zz.a();
        localRequest.paraMap.put("apiType", Integer.valueOf(11));
        localRequest.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
        localRequest.paraMap.put("sessionEnd", Integer.valueOf(1));
        localRequest.paraMap.put("service", localService);
        Message.obtain(com.tendcloud.tenddata.game.zz.c(), 102, localRequest).sendToTarget();
        com.tendcloud.tenddata.game.ab.N.set(true);
        com.tendcloud.tenddata.game.ab.n = 2;
      }
      return;
    }
    catch (Exception localException)
    {
      // Any exception, including a ClassCastException from obj, is passed to da.postSDKError
      // rather than thrown.
      com.tendcloud.tenddata.game.da.postSDKError(localException);
    }
  }
}
