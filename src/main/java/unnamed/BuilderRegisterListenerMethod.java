/*
 * Plugs a RegistrationMethods.Builder into Google Play services' listener registration. The
 * listener holder, required features and auto-resolve flag go to the RegisterListenerMethod
 * superclass, and registerListener passes the client and task completion source to accept on the
 * object that RegistrationMethods.Builder.a returns for the builder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BuilderRegisterListenerMethod extends RegisterListenerMethod
{
	public final RegistrationMethods.Builder builder;

	public BuilderRegisterListenerMethod(RegistrationMethods.Builder builder, ListenerHolder listenerHolder, Feature[] features, boolean autoResolve)
	{
		super(listenerHolder, features, autoResolve);
		this.builder = builder;
	}

	@Override
	public final void registerListener(Api.AnyClient client, TaskCompletionSource tcs) throws RemoteException
	{
		// The builder is consulted on every call, not at construction, so this uses whatever the
		// builder holds when registration runs.
		RegistrationMethods.Builder.a(builder).accept(client, tcs);
	}
}
