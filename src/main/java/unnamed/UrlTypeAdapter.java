/*
 * Converts URLs to and from JSON strings using their external form, with null written as JSON
 * null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URL;

public final class UrlTypeAdapter extends TypeAdapter<URL> {
	@Override
	public void write(JsonWriter out, URL value) throws IOException {
		out.value(value == null ? null : value.toExternalForm());
	}

	@Override
	public URL read(JsonReader in) throws IOException {
		// A JSON null token is consumed and mapped to null.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		} else {
			String nextString = in.nextString();
			// The literal string "null" also reads as null, and any other text goes through the
			// URL constructor, which throws MalformedURLException on bad input.
			return "null".equals(nextString) ? null : new URL(nextString);
		}
	}
}
