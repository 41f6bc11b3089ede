/*
 * Builds a comma-separated list of elements: an empty accumulator plus A gives "A", and adding B
 * then gives "A, B".
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextNameJoiner : (String, CoroutineContext.Element) -> String{

    override fun invoke(acc: String, element: CoroutineContext.Element): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
