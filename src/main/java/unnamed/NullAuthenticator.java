/*
 * Declines every OkHttp authentication challenge: returning null makes OkHttp stop retrying and
 * return the failing response.
 */
package unnamed;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullAuthenticator implements Authenticator {
    @Override // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) {
        return null;
    }
}
