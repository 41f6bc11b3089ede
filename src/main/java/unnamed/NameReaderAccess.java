/*
 * Lets a caller re-read the JSON name the reader is positioned on as a value. A JsonTreeReader
 * does this itself. For a plain JsonReader, the pending peek code in field i is computed through
 * c() when it is 0, then switched from a name code to a matching value code.
 */
package unnamed;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class NameReaderAccess extends JsonReaderInternalAccess {
    @Override // com.google.gson.internal.JsonReaderInternalAccess
    public void promoteNameToValue(JsonReader jsonReader) throws IOException {
        if (jsonReader instanceof JsonTreeReader) {
            ((JsonTreeReader) jsonReader).promoteNameToValue();
            return;
        }
        int i = jsonReader.i;
        if (i == 0) {
            i = jsonReader.c();
        }
        // Codes 13, 12 and 14 become 9, 8 and 10. Any other code means no name is pending, and
        // IllegalStateException is thrown with peek() and the reader's location text.
        if (i == 13) {
            jsonReader.i = 9;
        } else if (i == 12) {
            jsonReader.i = 8;
        } else if (i == 14) {
            jsonReader.i = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + JsonReader.a(jsonReader));
        }
    }
}
