/*
 * Supplies a fresh iterator over the wrapped byte array on each call.
 */
package unnamed

import kotlin.collections.ByteIterator

class ByteArrayIteratorProvider(val bytes: ByteArray) : () -> ByteIterator{
    override fun invoke(): ByteIterator {
        return bytes.iterator()
    }
}
