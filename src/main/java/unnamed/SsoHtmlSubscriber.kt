package unnamed

import com.sydania.ui.auth.fragment.okta.OktaPresenter
import io.reactivex.functions.Consumer

class SsoHtmlSubscriber(val presenter: OktaPresenter) : Consumer<String> {
    override fun accept(html: String) {
        presenter.parseSsoHtml(html)
    }
}
