/*
 * Result for a media browser search that reports to a ResultReceiver: code 0 with the items under
 * "search_results" on success, or code -1 with no data.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;

import java.util.List;

public class SearchResultCallback extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> {

    public final MediaBrowserServiceCompat service;
    public final ResultReceiver receiver;

    public SearchResultCallback(MediaBrowserServiceCompat service, Object id, ResultReceiver receiver) {
        super(id);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public void a(List<MediaBrowserCompat.MediaItem> result) {
        // flag 4: search is not implemented
        if ((a() & 4) != 0 || result == null) {
            receiver.send(-1, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("search_results",
                result.toArray(new MediaBrowserCompat.MediaItem[0]));
        receiver.send(0, bundle);
    }
}
