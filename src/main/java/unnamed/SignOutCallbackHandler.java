/*
 * Sign-out callback that, on completion, posts a GoogleApiDisconnectTask wrapping this handler
 * through the manager reached via the holder's outer instance, so the work is deferred instead of
 * run inline.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutCallbackHandler implements BaseGmsClient.SignOutCallbacks {
    public final GoogleApiManager.zaa holder;

    public SignOutCallbackHandler(GoogleApiManager.zaa holder) {
        this.holder = holder;
    }

    @Override
    public final void onSignOutComplete() {
        GoogleApiManager.a(this.holder.this$0).post(new GoogleApiDisconnectTask(this));
    }
}
