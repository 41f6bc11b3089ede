// Stands in for the push SDK's in-app billing helper (OneSignal); queries no purchases.
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

public class IabHelper {
    private Object service;

    public static Method a(Class<?> stubClass) throws NoSuchMethodException {
        return stubClass.getMethod("asInterface", IBinder.class);
    }

    public static void a(IabHelper helper, Object service) {
        helper.service = service;
    }

    public static void a(int code) {
    }

    public static void b(IabHelper helper) {
    }
}
