package unnamed

import com.sydania.ui.auth.fragment.okta.OktaPresenter
import io.reactivex.functions.Consumer

/**
 * A failed validation after SSO is shown by its message; without one it counts as a network
 * error, which offers a retry.
 */
class ValidateErrorConsumer(val presenter: OktaPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.view.showError(throwable.message ?: "Network error")
    }
}
