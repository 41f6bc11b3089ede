/*
 * Task completion handler that works under the lock from zax.a(client) and only while
 * zax.b(client) is true; otherwise it just takes and releases the lock. It turns the task's
 * outcome into per-key ConnectionResults. Success, an AvailabilityException and any other failure
 * each fill the results differently. Then the map from zax.g is merged in, one of two finishing
 * paths is chosen by whether zax.h is null, and signalAll is called on zax.l(client).
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.common.api.internal.zaw;
import com.google.android.gms.common.api.internal.zax;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ConnectionlessCompleteListener implements OnCompleteListener<Map<zai<?>, String>> {
    public final zax client;

    public ConnectionlessCompleteListener(zax client) {
        this.client = client;
    }

    @Override
    public final void onComplete(@NonNull Task<Map<zai<?>, String>> task) {
        zax.a(this.client).lock();
        try {
            if (zax.b(this.client)) {
                // On success, every zaw in zax.c gets RESULT_SUCCESS under its zak() key, in a new
                // ArrayMap sized to that collection.
                if (task.isSuccessful()) {
                    zax.a(this.client, new ArrayMap(zax.c(this.client).size()));
                    for (zaw api : (Collection<zaw>) zax.c(this.client).values()) {
                        zax.d(this.client).put(api.zak(), ConnectionResult.RESULT_SUCCESS);
                    }
                } else if (task.getException() instanceof AvailabilityException) {
                    AvailabilityException availabilityException = (AvailabilityException) task.getException();
                    // When zax.e is true, each zaw gets its own result from the exception. That
                    // result is replaced by a ConnectionResult with code 16 wherever zax.a(client,
                    // api, result) returns true. Otherwise the exception's zaj() map is handed to
                    // zax.a whole.
                    if (zax.e(this.client)) {
                        zax.a(this.client, new ArrayMap(zax.c(this.client).size()));
                        for (zaw api : (Collection<zaw>) zax.c(this.client).values()) {
                            zai zaj = api.zak();
                            ConnectionResult connectionResult = availabilityException.getConnectionResult(api);
                            if (zax.a(this.client, api, connectionResult)) {
                                zax.d(this.client).put(zaj, new ConnectionResult(16));
                            } else {
                                zax.d(this.client).put(zaj, connectionResult);
                            }
                        }
                    } else {
                        zax.a(this.client, availabilityException.zaj());
                    }
                    zax.a(this.client, zax.f(this.client));
                } else {
                    // Any other failure is logged, and an empty map and a ConnectionResult with
                    // code 8 are passed to zax.a.
                    Log.e("ConnectionlessGAC", "Unexpected availability exception", task.getException());
                    zax.a(this.client, Collections.emptyMap());
                    zax.a(this.client, new ConnectionResult(8));
                }
                if (zax.g(this.client) != null) {
                    zax.d(this.client).putAll(zax.g(this.client));
                    zax.a(this.client, zax.f(this.client));
                }
                if (zax.h(this.client) == null) {
                    zax.i(this.client);
                    zax.j(this.client);
                } else {
                    zax.a(this.client, false);
                    zax.k(this.client).zac(zax.h(this.client));
                }
                // signalAll runs before the finally block releases the lock, and the return inside
                // try still passes through finally.
                zax.l(this.client).signalAll();
                return;
            }
        } finally {
            zax.a(this.client).unlock();
        }
    }

    public ConnectionlessCompleteListener(zax client, ConnectionlessListenerAccess access) {
        this(client);
    }
}
