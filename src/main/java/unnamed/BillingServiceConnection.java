/*
 * Links an Android service binding to an IabHelper. On connect it loads the billing service's Stub
 * class, invokes the Method that IabHelper.a returns for it statically with the binder, stores the
 * result on the helper and then calls IabHelper.b. On disconnect it stores null in place of that
 * object.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.reflect.Method;

public class BillingServiceConnection implements ServiceConnection {
	@Override
	public void onServiceDisconnected(ComponentName name) {
		IabHelper.a(-99);
		IabHelper.a(helperInstance, (Object) null);
	}

	public final IabHelper helperInstance;

	public BillingServiceConnection(IabHelper helperInstance) {
		this.helperInstance = helperInstance;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Any Throwable, such as the Stub class not being found, is only printed, so the helper
		// then gets no service object.
		try {
			final Class<?> stubClass = Class.forName("com.android.vending.billing.IInAppBillingService$Stub");
			Method asInterfaceMethod = IabHelper.a(stubClass);
			asInterfaceMethod.setAccessible(true);

			Object ibinder = asInterfaceMethod.invoke(null, service);
			IabHelper.a(helperInstance, ibinder);
			IabHelper.b(helperInstance);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
