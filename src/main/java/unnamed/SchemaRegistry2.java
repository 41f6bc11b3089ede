package unnamed;

import com.google.android.gms.internal.measurement.zzuq;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry of schemas for message classes.
 */
public final class SchemaRegistry2 {

    public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();

    /**
     * Returns the default schema registry.
     */
    public static SchemaRegistry2 getInstance() {
        return INSTANCE;
    }

    public final ConcurrentMap<Class<?>, MessageSchema<?>> schemas =
        new ConcurrentHashMap<Class<?>, MessageSchema<?>>();

    public final InstanceFactory schemaFactory = new SchemaRegistry();

    /**
     * Returns the schema for the given message.
     */
    @SuppressWarnings("unchecked")
    public final <T> MessageSchema<T> getSchema(T message) {
        // Keyed by runtime class, so a subclass instance gets its own schema; a null message
        // throws.
        return getSchema((Class<T>) message.getClass());
    }

    /**
     * Returns the schema for the given message type.
     */
    @SuppressWarnings("unchecked")
    public final <T> MessageSchema<T> getSchema(Class<T> messageType) {
        zzuq.a(messageType, "messageType");
        // A cached schema is returned without calling the factory.
        MessageSchema<T> schema = (MessageSchema<T>) schemas.get(messageType);

        if (schema != null) {
            return schema;
        }

        // Built outside any lock, so concurrent callers may each create one; only one is kept.
        schema = (MessageSchema<T>) schemaFactory.create(messageType);

        zzuq.a(messageType, "messageType");
        zzuq.a(schema, "schema");

        // Another thread may have registered a schema first; that one wins
        MessageSchema<T> previous = (MessageSchema<T>) schemas.putIfAbsent(messageType, schema);
        // Once stored, every caller gets the same instance.
        return previous != null ? previous : schema;
    }
}
