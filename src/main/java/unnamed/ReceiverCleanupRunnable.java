/*
 * Runnable that reads a value from the stored service object and checks it with a first test. If
 * that passes, it tests the value against each of two receiver class names and, for each match,
 * calls a static method on the service with that value: a for the first name, b for the second.
 */
package unnamed;

public final class ReceiverCleanupRunnable implements Runnable {
    public final com.mintegral.msdk.system.a mService;

    public ReceiverCleanupRunnable(com.mintegral.msdk.system.a service) {
        this.mService = service;
    }

    @Override
    public final void run() {
        // The two name checks run only when this outer check passes. They are independent of each
        // other, so either, both or neither call may run.
        if (com.mintegral.msdk.system.a.a(com.mintegral.msdk.system.a.a(this.mService))) {
            if (com.mintegral.msdk.system.a.a(com.mintegral.msdk.system.a.a(this.mService),
                "com.mintegral.msdk.click.AppReceiver")) {
                com.mintegral.msdk.system.a.a(this.mService,
                    com.mintegral.msdk.system.a.a(this.mService));
            }

            if (com.mintegral.msdk.system.a.a(com.mintegral.msdk.system.a.a(this.mService),
                "com.alphab.receiver.AlphabReceiver")) {
                com.mintegral.msdk.system.a.b(this.mService,
                    com.mintegral.msdk.system.a.a(this.mService));
            }
        }
    }
}
