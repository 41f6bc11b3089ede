/*
 * Predicate that accepts a remote-data payload only when its timestamp differs from the last
 * stored payload timestamp. That timestamp is read from the observer's data store, and -1 is used
 * when none is stored.
 */
package unnamed;

import com.urbanairship.Predicate;
import com.urbanairship.remotedata.RemoteDataPayload;

public class NewPayloadPredicate implements Predicate<RemoteDataPayload> {
    
    public final RemoteDataObserver store;

    public NewPayloadPredicate(RemoteDataObserver store) {
        this.store = store;
    }

    @Override
    public boolean apply(RemoteDataPayload payload) {
        return payload.getTimestamp() != RemoteDataObserver.getDataStore(this.store).getLong("com.urbanairship.iam.data.LAST_PAYLOAD_TIMESTAMP", -1L);
    }

}
