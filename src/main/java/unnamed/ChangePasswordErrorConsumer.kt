package unnamed

import com.sydania.ui.auth.fragment.change_password.ChangePasswordPresenter
import io.reactivex.functions.Consumer

class ChangePasswordErrorConsumer(val presenter: ChangePasswordPresenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.handleError(throwable)
    }
}
