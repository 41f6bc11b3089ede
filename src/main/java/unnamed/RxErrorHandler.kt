package unnamed

import io.reactivex.functions.Consumer

/**
 * Keeps the bus subscription of the main screens alive: errors are dropped.
 */
object RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
