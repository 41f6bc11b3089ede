package unnamed

import com.sydania.api.response.BaseDataResponse
import com.sydania.ui.auth.fragment.change_password.ChangePasswordPresenter
import io.reactivex.functions.Consumer

/**
 * The reset was accepted; the server mails a confirmation, so the view is asked to show the
 * check-your-email dialog.
 */
class ChangePasswordSuccessConsumer(val presenter: ChangePasswordPresenter) : Consumer<BaseDataResponse<*>> {
    override fun accept(response: BaseDataResponse<*>) {
        presenter.view.hideProgress()
        presenter.view.showDialog("CheckEmailDialog")
    }
}
