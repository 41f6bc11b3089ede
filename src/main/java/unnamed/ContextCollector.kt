/*
 * Copies each visited context element into the array at the shared index and advances the index,
 * so successive calls fill consecutive slots.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextCollector(val contexts:Array<CoroutineContext>, val indexRef:Ref.IntRef) : (Unit, CoroutineContext.Element) -> Unit{
    fun collect(unit:Unit, element:CoroutineContext.Element){
        contexts[indexRef.element++] = element
    }

    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        collect(unit, element)
    }
}
