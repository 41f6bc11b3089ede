package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Wraps an existing {@link InputStream} and reads lines of text.
 */
public class LineReader implements Closeable {
    public final InputStream stream;

    public final Charset charset;

    public byte[] buffer;
    /**
     * Buffered data is stored in {@code buffer[pos .. end)}.
     * {@code end == -1} marks an unterminated line.
     */
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} with the default buffer size.
     *
     * @param inputStream the {@code InputStream} to read data from.
     * @param charset     the encoding used to read {@code in}.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null} .
     * @throws IllegalArgumentException if the charset is not supported.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * buffer size.
     *
     * @param in       the {@code InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @param charset  the encoding used to read {@code in}.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null} .
     * @throws IllegalArgumentException if {@code capacity < 0} or the charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only Charsets.DEFAULT is accepted, so any other charset fails here rather than later
        // while decoding.
        if (!charset.equals(Charsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        stream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * True once readLine has begun refilling for a line that has no LF yet.
     */
    public boolean isEndOfStream() {
        return end == -1;
    }

    /**
     * Closes this reader. This implementation closes the buffered source reader
     * and clears the buffer. Nested calls to this method are harmless.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override
    public void close() throws IOException {
        // Same monitor as readLine, so close never interleaves with a read; a null buffer marks
        // closed and makes repeat calls no-ops.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException if the reader is already closed or some other
     *                     {@code IOException} occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // An exhausted buffer is refilled first; at end of stream this throws EOFException.
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // Drops a CR right before the LF: bytes "ab\r\n" give "ab", and pos moves past
                    // the LF.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // No LF in the buffer, so the line spans refills; the stream starts sized for the
            // leftover bytes plus 80.
            LineOutputStream out = new LineOutputStream(this, (end - pos) + 80);

            loop:
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                end = -1;
                // If the stream ends before an LF arrives, EOFException propagates and the partial
                // line in out is discarded.
                fillBuffer();
                // Try to find LF in the buffer and return the line if found.
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // Skips an empty write when the LF is the first byte of the refill.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        break loop;
                    }
                }
            }

            return out.toString();
        }
    }

    /**
     * Overwrites the buffer from index 0, so callers must copy buffer[pos .. end) before calling.
     */
    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

}
