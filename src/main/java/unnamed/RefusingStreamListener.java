/*
 * Closes every stream the peer opens with REFUSED_STREAM inside onStream, so the connection serves
 * none of them. The class keeps no state.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * Refuses all streams.
 */
public final class RefusingStreamListener extends Http2Connection.Listener {
    @Override
    public void onStream(Http2Stream stream) throws IOException {
        stream.close(ErrorCode.REFUSED_STREAM);
    }
}
