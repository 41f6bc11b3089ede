/*
 * Calls connect and disconnect on a GoogleApiClient by reflection, looking up each method on the
 * client's runtime class every time. Any failure, including a missing method, is printed and
 * swallowed, so callers get no sign that the call did not happen.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientWrapper {

	public final GoogleApiClient client;
	public final Class clientClass;

	public GoogleApiClientWrapper(GoogleApiClient client) {
		this.client = client;
		// Taken from the instance rather than GoogleApiClient.class, so getMethod searches the
		// concrete subclass. A null client throws here, at construction.
		this.clientClass = client.getClass();
	}

	public void connect() {
		try {
			this.clientClass.getMethod("connect").invoke(this.client);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void disconnect() {
		try {
			this.clientClass.getMethod("disconnect").invoke(this.client);
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	public GoogleApiClient getClient() {
		return client;
	}
}
