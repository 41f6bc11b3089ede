// Stands in for a line reader's buffer for lines longer than its read buffer; drops a trailing CR.
package unnamed;

import java.io.ByteArrayOutputStream;

public class LineOutputStream extends ByteArrayOutputStream {
    private final LineReader reader;

    public LineOutputStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
        return new String(buf, 0, length, LineReader.getCharset(reader));
    }
}
