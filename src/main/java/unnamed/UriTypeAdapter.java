/*
 * Serializes java.net.URI as a JSON string in its ASCII form and writes JSON null for a null URI.
 * Reading treats JSON null or the literal string "null" as null, parses any other string, and
 * turns a syntax error into a JsonIOException.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UriTypeAdapter extends TypeAdapter<URI>
{
	@Override
	public void write(JsonWriter out, URI value) throws IOException
	{
		// toASCIIString percent-encodes non-ASCII characters, so an é in a path is written as
		// %C3%A9.
		out.value(value == null ? null : value.toASCIIString());
	}

	@Override
	public URI read(JsonReader in) throws IOException
	{
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}
		try
		{
			String nextString = in.nextString();
			return !"null".equals(nextString) ? new URI(nextString) : null;
		}
		catch (URISyntaxException e)
		{
			throw new JsonIOException(e);
		}
	}
}
