/*
 * Gson factory that returns a new TimeTypeAdapter only when the requested raw type is exactly
 * java.sql.Time. For every other type, including subclasses, it returns null so that Gson tries
 * its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TimeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

public final class TimeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Time.class ? (TypeAdapter<T>)new TimeTypeAdapter() : null;
    }
}
