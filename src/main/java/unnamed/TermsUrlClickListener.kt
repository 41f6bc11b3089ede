package unnamed

import android.view.View
import com.andfrankly.app.R
import com.sydania.ui.tutorials.newuser.NewUserTosFragment

class TermsUrlClickListener(val fragment:NewUserTosFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        val url:String? = fragment.prefs?.termsUrl?.toLowerCase()
        // A missing prefs object or URL leaves an empty string, which is passed on unchanged.
        var endUrl:String = url?:""
        if(url != null) {
            // The URL is lowercased first, so an uppercase scheme is still recognised.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                endUrl = "http://$url"
            }
        }

        fragment.openArticle(
            fragment.resources.getString(R.string.and_auth_terms_of_service),
            endUrl
        )
    }
}
