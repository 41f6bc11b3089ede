/*
 * Fixed pair of an instance ID and its token, returned through InstanceIdResult exactly as given
 * to the constructor, with no checks for null or empty values.
 */
package unnamed;

import com.google.firebase.iid.InstanceIdResult;

public final class InstanceIdResultImpl implements InstanceIdResult {

    public final String id;
    public final String token;

    public InstanceIdResultImpl(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getToken() {
        return this.token;
    }
}
