package unnamed

import com.sydania.ui.auth.fragment.okta.OktaPresenter
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Keeps the session token the SSO page was served with, from its App-Authorization header or else
 * its cookie header, and passes the page's HTML on.
 */
class SsoHtmlMapper(val presenter: OktaPresenter) : Function<Response<String>, String> {
    override fun apply(response: Response<String>): String {
        presenter.cookieToken = response.headers().get(presenter.authHeaderName)
                ?: response.headers().get(presenter.cookieHeaderName) ?: ""
        return response.body() ?: ""
    }
}
