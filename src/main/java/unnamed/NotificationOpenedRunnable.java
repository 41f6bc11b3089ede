/*
 * Wraps a notification-open result so that, when run, it is passed to notificationOpened on
 * OneSignal.D.b on whichever thread runs the task.
 */
package unnamed;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public final class NotificationOpenedRunnable
  implements Runnable
{
  public final OSNotificationOpenResult openResult;
  
  public NotificationOpenedRunnable(OSNotificationOpenResult paramOSNotificationOpenResult)
  {
    openResult = paramOSNotificationOpenResult;
  }
  
  @Override
  public void run()
  {
    OneSignal.D.b.notificationOpened(openResult);
  }
}
