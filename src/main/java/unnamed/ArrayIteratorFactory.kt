/*
 * Produces a new iterator over the held array on each call.
 */
package unnamed

class ArrayIteratorFactory(public val items: Array<Any?>) : () -> Iterator<Any?> {

    override fun invoke(): Iterator<Any?> {
        return items.iterator()
    }

}
