/*
 * Runnable that builds an InitCallback bound to itself and passes it, with OneSignal.e and true,
 * to InitHelper.request. It then calls OneSignal.c(true).
 */
package unnamed;

import com.onesignal.OneSignal;

public final class OneSignalInitTask implements Runnable {

    public OneSignalInitTask() {

    }

    @Override
    public void run() {

        InitCallback callback = new InitCallback(this);
        InitHelper.request(OneSignal.e, true, callback);
        OneSignal.c(true);
    }
}
