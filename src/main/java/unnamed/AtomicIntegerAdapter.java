/*
 * Gson adapter that writes an AtomicInteger as its current int and reads a JSON int into a fresh
 * AtomicInteger.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter extends TypeAdapter<AtomicInteger> {

    @Override
    public void write(JsonWriter out, AtomicInteger value) throws IOException {
        out.value(value.get());
    }

    @Override
    public AtomicInteger read(JsonReader in) throws IOException {
        // A value that nextInt cannot parse as an int surfaces as a JsonSyntaxException rather
        // than a NumberFormatException.
        try {
            return new AtomicInteger(in.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
