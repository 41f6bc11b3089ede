package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson adapter for java.sql.Timestamp that reuses a Date adapter. Writes go straight to the
 * delegate, and reads turn the delegate's Date into a Timestamp.
 */
public class TimestampTypeAdapter extends TypeAdapter<Timestamp> {

    public final TimestampAdapterFactory gson;
    public final TypeAdapter delegate;

    public TimestampTypeAdapter(TimestampAdapterFactory gson, TypeAdapter delegate) {
        this.gson = gson;
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, Timestamp timestamp) throws IOException {
        // Timestamp extends Date, so the delegate can take it directly.
        delegate.write(out, timestamp);
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date) delegate.read(in);
        // A null result stays null. Otherwise the epoch milliseconds carry over: a Date of 1500 ms
        // becomes new Timestamp(1500).
        return date != null ? new Timestamp(date.getTime()) : null;
    }
}
