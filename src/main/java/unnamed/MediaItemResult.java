/*
 * Turns a single media item into a ResultReceiver reply. If the value a() returns has the 2 bit
 * set, it sends code -1 with no data. Otherwise it sends code 0 with the item stored under
 * "media_item".
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;

public class MediaItemResult extends MediaBrowserServiceCompat.Result<MediaBrowserCompat.MediaItem> {
    public final MediaBrowserServiceCompat service;

    public final ResultReceiver resultReceiver;

    public MediaItemResult(MediaBrowserServiceCompat service, Object tag, ResultReceiver resultReceiver) {
        super(tag);
        this.service = service;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void a(MediaBrowserCompat.MediaItem mediaItem) {
        // Example: a() returning 3 has the 2 bit set and sends -1, while a() returning 1 sends the
        // item.
        if ((this.a() & 2) != 0) {
            this.resultReceiver.send(-1, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("media_item", mediaItem);
            this.resultReceiver.send(0, bundle);
        }
    }
}
