/*
 * Shows one web page in a WebView set up from Intent extras: the address, optional category and
 * subcategory labels, a title for sharing, a share button flag and an optional POST body. onCreate
 * reads the extras, then setupWebView configures the WebView and starts the load at once. The page
 * stays hidden behind a spinner until progress reports done, while a thin bar tracks loading.
 * Host-lookup and unknown load errors swap in a CTA error view, back presses walk the WebView
 * history first, and shareArticle sends the preferred address with title and label text.
 */
package com.sydania.ui.base

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.andfrankly.app.R
import com.sydania.ui.MainTabActivity
import com.sydania.ui.component.cta.CTA
import com.sydania.ui.component.cta.CTAListener
import com.sydania.ui.component.loading.ProgressDrawable
import com.sydania.utils.ShareUtils
import kotlinx.android.synthetic.main.activity_article.*

class ArticleActivity: VerticalActivity() {

    companion object {

        const val ARTICLE_URL   = "article"
        const val CATEGORY      = "category"
        const val SUB_CATEGORY  = "sub_category"
        const val TITLE         = "title"
        const val SHOW_SHARE    = "show_share"
        const val IS_TYPE_POST  = "type_post"
        const val PAYLOAD       = "payload"
        const val REAL_URL      = "real_url"

    }

    private var isPostRequest = false
    // Makes onErrorReceived show at most one dialog; the flag is never cleared in this class.
    private var isErrorHandled = false
    // These keep their empty defaults when the matching extra is absent.
    private var articleUrl = ""
    private var articleTitle = ""
    private var payload = ""
    private var realUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The layout must be set before the synthetic view properties below are touched.
        setContentView(R.layout.activity_article)

        // Each extra only replaces its default when present; a missing category or subcategory
        // leaves the layout's text.
        if (intent.getStringExtra(ARTICLE_URL) != null) {
            articleUrl = intent.getStringExtra(ARTICLE_URL)
        }

        if (intent.getStringExtra(CATEGORY) != null) {
            articleCategory.text = intent.getStringExtra(CATEGORY)
        }

        if (intent.getStringExtra(SUB_CATEGORY) != null) {
            articleSubcategory.text = intent.getStringExtra(SUB_CATEGORY)
        }

        if (intent.getStringExtra(TITLE) != null) {
            articleTitle = intent.getStringExtra(TITLE)
        }

        if (intent.getBooleanExtra(SHOW_SHARE, false)) {
            articleShareButton.visibility = View.VISIBLE
        }

        if (intent.getBooleanExtra(IS_TYPE_POST, false)) {
            isPostRequest = true
        }

        if (intent.getStringExtra(PAYLOAD) != null) {
            payload = intent.getStringExtra(PAYLOAD)
        }

        if (intent.getStringExtra(REAL_URL) != null) {
            realUrl = intent.getStringExtra(REAL_URL)
        }

        /* setting loader */
        articleProgress.indeterminateDrawable = ProgressDrawable(this, "spinner")

        // This call also starts loading, so the address, POST flag and payload must all be read
        // before it.
        setupWebView()

        Log.i(ArticleActivity::class.java.simpleName,"url for webview: $articleUrl")

        // mutate() gives this bar its own drawable, so the color filter does not tint other bars
        // sharing the same drawable state.
        val drawable = horizontalProgress.progressDrawable.mutate()
        drawable.setColorFilter(resources.getColor(R.color.question_action_color_disabled), PorterDuff.Mode.SRC_IN)
        horizontalProgress.progressDrawable = drawable
    }

    // The real address wins when set; if realUrl is empty and articleUrl is set, articleUrl is
    // shared.
    private fun resolveShareUrl(): String {
        return if (realUrl.isEmpty()) { articleUrl }
        else { realUrl }
    }

    private fun  loadArticle() = when (isPostRequest) {
        // The payload is encoded as UTF-8 bytes and sent as the POST body.
        true -> articleWebView.postUrl(articleUrl, payload.toByteArray())
        false -> articleWebView.loadUrl(articleUrl)
    }

    private fun setupWebView() {
        val webSettings = articleWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            articleWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            articleWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Mixed-content settings only exist from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            articleWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Hidden until a progress report outside 1..99 reveals it below.
        articleWebView.visibility = View.INVISIBLE
        articleWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // A cached copy is used even if expired; the network is used only when no copy exists.
        articleWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        articleWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                horizontalProgress.progress = newProgress
                // A report of 40 shows the bar; 100 hides the bar and spinner and shows the page.
                // A report of 0 also takes the else branch.
                if (newProgress > 0 && newProgress < 100) {
                    horizontalProgress.visibility = View.VISIBLE
                } else {
                    horizontalProgress.visibility = View.GONE
                    /* setting loader */
                    articleProgress.visibility = View.GONE
                    articleWebView.visibility = View.VISIBLE
                }
            }
        }
        articleWebView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Any other error code leaves the current page as it is.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_UNKNOWN) showErrorView()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links containing "appbrowser=true" open through ACTION_VIEW in another app, and
                // returning true keeps the WebView from loading them; all others get the default
                // handling.
                if(url.contains("appbrowser=true")){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

        }

        loadArticle()

    }

    // The View parameter gives this the signature android:onClick handlers need.
    fun closeActivity(view: View) {
        finish()
    }

    private fun showErrorView() {
        articleErrorView.visibility = View.VISIBLE
        // The blank page replaces the failed one behind the error view.
        articleWebView.loadUrl("about:blank")
        CTA.load("knowledge_error")
                .listener(object: CTAListener {
                    override fun onCTAClick(action: String) {
                        // Clears the activities above MainTabActivity before this screen closes.
                        startActivity(Intent(this@ArticleActivity, MainTabActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        ))
                        finish()
                    }
                }).into(articleErrorView)
    }

    override fun onBackPressed() {
        when {
            // The WebView's history is used up first; the screen closes only when there is no
            // earlier page.
            articleWebView != null && articleWebView.canGoBack() -> articleWebView.goBack()
            else -> super.onBackPressed()
        }
    }

    fun onErrorReceived(error: String) {
        if (isErrorHandled) {
            return
        }

        isErrorHandled = true

        /* setting loader */
        articleProgress.visibility = View.GONE

        // No dialog is built while the activity is finishing.
        if (!isFinishing) {
            AlertDialog.Builder(this, R.style.DialogTheme)
                    .setMessage(error)
                    .setPositiveButton(R.string.cmn_general_ok, null)
                    .show()
        }
    }

    // With title "T", category "C" and an empty subcategory, the shared text is "T\nC \n".
    fun shareArticle(view: View) = ShareUtils.shareLink(
            this,
            resolveShareUrl(),
            "$articleTitle\n${if (articleCategory.text.isEmpty()) "" else articleCategory.text} ${if (articleSubcategory.text.isEmpty()) "" else articleSubcategory.text}\n")

}
