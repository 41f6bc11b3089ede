package unnamed

import com.sydania.api.response.AuthenticateDataResponse
import com.sydania.ui.auth.fragment.okta.OktaPresenter
import io.reactivex.functions.Consumer

class ValidateSuccessConsumer(val presenter: OktaPresenter) : Consumer<AuthenticateDataResponse> {
    override fun accept(response: AuthenticateDataResponse) {
        presenter.view.handleAuth(response)
    }
}
