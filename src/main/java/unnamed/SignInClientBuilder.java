package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the sign-in Api.Client. The options object is cast to SignInOptions, or replaced by
 * SignInOptions.DEFAULT when null. It is then passed with the context, looper, client settings and
 * both connection callbacks to a new SignInClientImpl.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                        Object signInOptions,
                                        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                        GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object of any other type fails here with ClassCastException.
        SignInOptions signInOptions1 = (signInOptions == null) ? SignInOptions.DEFAULT :
                (SignInOptions) signInOptions;

        // The third constructor argument is fixed at true for every client built here.
        return new SignInClientImpl(context, looper, true, clientSettings,
                signInOptions1, connectionCallbacks, connectionFailedListener);
    }
}
