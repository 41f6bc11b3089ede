/*
 * Runs a stream reset as a named task: connection.k is notified first, then the stream id is
 * removed from connection.u.
 */
package unnamed;

import okhttp3.internal.NamedRunnable;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public class ResetStreamTask
        extends NamedRunnable {

    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    public ResetStreamTask(
            Http2Connection connection, String format, Object[] args,
            int streamId, ErrorCode errorCode) {
        // NamedRunnable takes the format and args for its task name.
        super(format, args);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public void execute() {
        connection.k.onReset(streamId, errorCode);
        // Only the removal runs under the connection's monitor; onReset above runs before the lock
        // is taken.
        synchronized (connection) {
            connection.u.remove(streamId);
        }
    }
}
