/*
 * Folds one element into an accumulated coroutine context: it replaces any element that has the
 * same key and keeps the continuation interceptor at the end.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ContextMerger : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext{
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed: CoroutineContext = acc.minusKey(element.key)
        if (removed == EmptyCoroutineContext) return element
        // keep the interceptor last in the context
        val interceptor = removed[ContinuationInterceptor]
        return if (interceptor == null) removed + element else {
            val left = removed.minusKey(ContinuationInterceptor)
            // Example: acc holds A and interceptor I, and the element is B; removed is A+I, left
            // is A, so the result is A+B+I.
            if (left == EmptyCoroutineContext) element + interceptor else
                left + element + interceptor
        }
    }
}
