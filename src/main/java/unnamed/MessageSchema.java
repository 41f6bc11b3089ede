/*
 * Describes how to handle messages of type T from outside T itself: serialization through
 * MessageWriter and MessageReader, merging, comparison, hashing, sizing, creating new instances
 * and making them immutable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzub;

import java.io.IOException;

public interface MessageSchema<T> {
	void writeTo(T message, MessageWriter writer) throws IOException;

	void mergeFrom(T message, MessageReader reader, zzub registry) throws IOException;

	void merge(T message, T other);

	boolean isInitialized(T message);

	boolean isEqual(T message, T other);

	int computeHashCode(T message);

	int getSerializedSize(T message);

	T newInstance();

	void makeImmutable(T message);
}
