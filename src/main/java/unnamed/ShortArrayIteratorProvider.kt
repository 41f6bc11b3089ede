/*
 * Supplies a fresh iterator over the wrapped short array on each call.
 */
package unnamed

import kotlin.collections.ShortIterator

class ShortArrayIteratorProvider(val shorts:ShortArray) : () -> ShortIterator{
    override fun invoke(): ShortIterator {
        return shorts.iterator()
    }
}
