/*
 * Converts an AtomicLongArray to and from a JSON array, handing each element to a wrapped adapter.
 * Writing boxes each slot as a Long. Reading collects the elements into a list first, because the
 * array's length must be known before it can be created, then copies them over in order.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayTypeAdapter extends TypeAdapter<AtomicLongArray>
{
	public final TypeAdapter elementAdapter;

	public AtomicLongArrayTypeAdapter(TypeAdapter typeAdapter)
	{
		this.elementAdapter = typeAdapter;
	}

	@Override
	public void write(JsonWriter writer, AtomicLongArray value) throws IOException
	{
		writer.beginArray();
		int length = value.length();
		for (int i = 0; i < length; i++)
		{
			this.elementAdapter.write(writer, Long.valueOf(value.get(i)));
		}
		writer.endArray();
	}

	@Override
	public AtomicLongArray read(JsonReader in) throws IOException
	{
		List arrayList = new ArrayList();
		in.beginArray();
		while (in.hasNext())
		{
			// The wrapped adapter is raw, so its result is cast to Number and narrowed with
			// longValue; a Double 3.7 read this way is stored as 3.
			arrayList.add(Long.valueOf(((Number) this.elementAdapter.read(in)).longValue()));
		}
		in.endArray();
		int size = arrayList.size();
		AtomicLongArray value = new AtomicLongArray(size);
		for (int i = 0; i < size; i++)
		{
			value.set(i, ((Long) arrayList.get(i)).longValue());
		}
		return value;
	}
}
