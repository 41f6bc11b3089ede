/*
 * Hosts a web sign-in page and hands its session to OktaPresenter. onCreateView builds the
 * presenter, then setupWebView loads the URL given to newInstance. When the page starts loading
 * the service.example/insight address, its cookies and URL go to the presenter. The presenter
 * answers through showError, which offers a reload or shows a toast, or through handleAuth, which
 * applies the user's settings and opens MainTabActivity once any terms acceptance is done. Back
 * returns to LoginFragment with the same login field, and full-screen mode is off only while this
 * screen is resumed.
 */
package com.sydania.ui.auth.fragment.okta

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.content.Intent
import android.os.Bundle
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.andfrankly.app.R
import com.sydania.api.response.AuthenticateDataResponse
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.MainTabActivity
import com.sydania.ui.auth.fragment.BaseAuthFragment
import com.sydania.ui.auth.fragment.login.LoginFragment
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.base.dialog.NetworkErrorDialog
import com.sydania.ui.tutorials.newuser.NewUserTosFragment
import com.sydania.utils.LanguageUtils
import com.jalnorio.frankly.util.LocationHelper
import com.jalnorio.frankly.util.Util

import unnamed.BackClickListener

class OktaFragment : BaseAuthFragment(), OktaContract.View {

    private var webView: WebView? = null
    private var presenter: OktaPresenter? = null
    private var horizontalProgress: ProgressBar? = null
    /**
     * Login text from the arguments; it is saved to UserPreferences on success and passed back to
     * LoginFragment on back.
     */
    private var loginField: String? = null
    /**
     * Overwritten from the arguments in setupWebView, so it becomes null when no URL argument was
     * given; reloadPage loads it again.
     */
    private var url: String? = ""

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    private fun setupWebView() {
        url = arguments?.getString(URL_KEY)
        loginField = arguments?.getString("login_key")
        webView?.settings?.javaScriptEnabled = true
        val cookieSyncManager = CookieManager.getInstance()
        cookieSyncManager.setAcceptCookie(true)
        // Drops session cookies so they are not sent with this sign-in page.
        cookieSyncManager.removeSessionCookie()
        cookieSyncManager.setCookie(url,"")
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, localUrl: String, favicon: Bitmap?) {
                super.onPageStarted(view, localUrl, favicon)
                // The SSO flow has redirected back; hand the session over to the presenter
                if (localUrl.contains("service.example/insight")) {
                    val cookieManager = CookieManager.getInstance()
                    // The cookies are read at the redirect and stored through setCookies before
                    // getHtmlFromUrl runs, because that request sends them.
                    val cookies = cookieManager.getCookie(localUrl)
                    presenter?.setCookies(cookies)
                    presenter?.getHtmlFromUrl(localUrl)
                }
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                horizontalProgress?.progress = newProgress
                // Example: at 40 the bar is shown; at 0 or 100 it is hidden and the web view is
                // made visible.
                if (newProgress > 0 && newProgress < 100) {
                    horizontalProgress?.visibility = View.VISIBLE
                } else {
                    horizontalProgress?.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }
            }
        }
        webView?.loadUrl(url)
    }

    /**
     * Finishes the auth activity and starts MainTabActivity from it, so back from the main screen
     * does not return here; the slide animation applies to this switch.
     */
    private fun navigateToMain() {
        activity?.finish()
        activity?.startActivity(Intent(activity, MainTabActivity::class.java))
        activity?.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    private fun reloadPage() {
        horizontalProgress?.visibility = View.VISIBLE
        webView?.loadUrl(url)
    }

    /**
     * OktaPresenter builds its DisposeBag from this activity, not from the fragment.
     */
    override val lifeCycleOwner: AppCompatActivity
        get() = authActivity

    override fun handleAuth(response: AuthenticateDataResponse) {
        LanguageUtils.changeSystemLanguageFromResponse(response.currentLocale)
        LanguageUtils.changeQuestionLanguageFromResponse(response.currentQsnLocale)
        LocationHelper.resetGeoFences()
        FranklyAnalytics.log(context, "login", Pair("auth_type", "okta"))
        UserPreferences.get().setLoginField(loginField)
        // Without accepted terms, the main screen is reached only from the dialog's confirm
        // callback.
        if (!response.acceptedToS) {
            activity?.let {
                val tosDialog = NewUserTosFragment.newInstance(it, object : NewUserTosFragment.TosListener {
                    override fun onToSConfirm() {
                        navigateToMain()
                    }
                })
                tosDialog.show(childFragmentManager, NewUserTosFragment.TAG)
            }
        } else {
            navigateToMain()
        }
    }

    /**
     * Hides the keyboard, swaps LoginFragment back in with the same login field, and returns true
     * every time.
     */
    override fun onBackPressed(): Boolean {
        Util.hideKeyboard(context, webView)
        authActivity.replaceFragment(LoginFragment.newInstance(loginField), R.anim.left_in, R.anim.right_out)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_okta, container, false)
        // Created before setupWebView, so the page callbacks find a presenter.
        presenter = OktaPresenter(this)
        webView = rootView.findViewById(com.jalnorio.frankly.R.id.oktaWebview)
        val title = rootView.findViewById<TextView>(com.jalnorio.frankly.R.id.oktaTitle)
        horizontalProgress = rootView.findViewById(com.jalnorio.frankly.R.id.oktaHorizontalProgress)
        title.text = resources.getString(R.string.cmn_global_app_name)
        rootView.findViewById<ImageView>(com.jalnorio.frankly.R.id.oktaBackImage).setOnClickListener(BackClickListener(this))
        // mutate() gives this bar its own drawable state, so the color filter does not tint other
        // users of the same drawable resource.
        val drawable = horizontalProgress?.progressDrawable?.mutate()
        drawable?.setColorFilter(resources.getColor(R.color.question_action_color_disabled), PorterDuff.Mode.SRC_IN)
        horizontalProgress?.progressDrawable = drawable
        setupWebView()
        return rootView
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        // Restore full screen mode when leaving this screen
        val params = activity?.window?.attributes
        // Example: OR sets only the FLAG_FULLSCREEN bit and keeps every other window flag.
        params?.let { it.flags = it.flags or FLAG_FULLSCREEN }
        activity?.window?.attributes = params
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        if (activity != null){
            val params = activity?.window?.attributes
            // AND with the inverse clears only FLAG_FULLSCREEN while this fragment is resumed;
            // onPause sets the bit again.
            params?.let { it.flags = it.flags and FLAG_FULLSCREEN.inv() }
            activity?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_okta_screen"))
    }

    override fun showError(message: String) {
        // Exact match with the text OktaPresenter sends when the token or user id is missing; only
        // that case gets a dialog whose button reloads the URL.
        if ("Network error" == message) {
            val networkErrorDialog = NetworkErrorDialog.prepare().onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                override fun onButtonClick() {
                    reloadPage()
                }
            })
            networkErrorDialog.show(childFragmentManager, NetworkErrorDialog.TAG)
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        const val URL_KEY = "url"
        /**
         * Both values go into the arguments bundle, where setupWebView reads them.
         */
        fun newInstance(loginField: String, url: String): OktaFragment {
            val fragment = OktaFragment()
            val args = Bundle()
            args.putString("login_key", loginField)
            args.putString(URL_KEY, url)
            fragment.arguments = args
            return fragment
        }
    }

}
