/*
 * Supplies a fresh iterator over the wrapped int array on each call.
 */
package unnamed

import kotlin.collections.IntIterator

class IntArrayIteratorProvider(val ints:IntArray) : () -> IntIterator{
    override fun invoke(): IntIterator {
        return ints.iterator()
    }
}
