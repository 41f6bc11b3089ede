package unnamed

import io.reactivex.functions.Consumer

/**
 * The error end of the main screens' bus subscription: the error is dropped. The subscription has
 * ended with it, so a handler that throws stops all later events for that screen.
 */
object RxErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
