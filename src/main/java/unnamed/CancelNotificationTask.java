/*
 * Runnable that passes zaak.a(manager) to cancelAvailabilityErrorNotifications on the result of
 * zaak.b(manager).
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaak;

public final class CancelNotificationTask implements Runnable {

  public final zaak manager;

  public CancelNotificationTask(zaak manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    zaak.b(manager).cancelAvailabilityErrorNotifications(zaak.a(manager));
  }

}
