/*
 * Serializes an AtomicLong to JSON as its current long value and reads one back, handing the
 * actual number encoding to the delegate adapter supplied at construction.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongAdapter extends TypeAdapter<AtomicLong> {
	public final TypeAdapter delegate;

	public AtomicLongAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public void write(JsonWriter out, AtomicLong value) throws IOException {
		this.delegate.write(out, value.get());
	}

	@Override
	public AtomicLong read(JsonReader in) throws IOException {
		// The delegate must yield a Number, and longValue drops any fraction, so a delegate
		// returning the Double 3.7 gives an AtomicLong holding 3.
		Number value = (Number) this.delegate.read(in);
		return new AtomicLong(value.longValue());
	}
}
