/*
 * Calls OneSignal.c(), then DeviceRegistrar.register with OneSignal state and
 * DeviceInfoBuilder.build(). A JSONException is passed to OneSignal.a at FATAL level instead of
 * being thrown.
 */
package unnamed;

import com.onesignal.OneSignal;

import org.json.JSONException;

public final class DeviceRegistrationTask implements Runnable {
    @Override
    public void run() {
        try {
            OneSignal.c();
            DeviceRegistrar.register(OneSignal.e, OneSignal.c, OneSignal.d(), DeviceInfoBuilder.build());
        } catch (JSONException e) {
            OneSignal.a(OneSignal.LOG_LEVEL.FATAL, "FATAL Error registering device!", e);
        }
    }
}
