/*
 * Inverts a comparator by swapping arguments; reversing it again returns the wrapped one.
 */
package unnamed

import java.util.Comparator

class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return comparator.compare(b, a)
    }

    override fun reversed(): Comparator<T> {
        return comparator
    }
}
