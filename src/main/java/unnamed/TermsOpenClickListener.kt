/*
 * Opens the terms of service article, taking both its title and its URL from fixed string
 * resources rather than stored preferences.
 */
package unnamed

import android.view.View
import com.andfrankly.app.R
import com.sydania.ui.tutorials.newuser.NewUserTosFragment

class TermsOpenClickListener(val fragment:NewUserTosFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.openArticle(
            fragment.resources.getString(R.string.and_auth_terms_of_service),
            fragment.resources.getString(R.string.cmn_auth_terms_url)
        )
    }
}
