/*
 * Turns the cookies and address captured by OktaFragment into saved credentials and a server check
 * of the user. setCookies must run before getHtmlFromUrl, which fetches the page with those
 * cookies on the io scheduler, maps it with SsoHtmlMapper and delivers it on the main thread to
 * SsoHtmlSubscriber. parseSsoHtml reads the user id; saveCredentials stores it with cookieToken,
 * then validateUser checks that id through AuthInteractor. Each failure path in this file sends
 * the view the exact text "Network error".
 */
package com.sydania.ui.auth.fragment.okta

import android.text.TextUtils

import com.sydania.api.DisposeBag
import com.sydania.api.domain.AuthInteractor
import com.sydania.preferences.AppPreferences
import com.sydania.preferences.UserPreferences

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

import unnamed.ApiServiceProvider
import unnamed.SsoHtmlMapper
import unnamed.SsoHtmlSubscriber
import unnamed.ValidateErrorConsumer
import unnamed.ValidateSuccessConsumer

class OktaPresenter(internal val view: OktaContract.View) : OktaContract.Presenter {

    internal val authHeaderName = "App-Authorization"
    internal val cookieHeaderName = "set-cookie"
    private val disposeBag = DisposeBag(view.lifeCycleOwner)
    private var cookies: String? = null
    /**
     * Must be non-empty by the time parseSsoHtml runs, or the view gets a network error.
     */
    internal var cookieToken = ""

    // Reads the user id from the SSO page's meta tags and saves it with the cookie token
    fun parseSsoHtml(html: String) {
        val token = cookieToken
        if (TextUtils.isEmpty(token)) {
            view.showError("Network error")
        } else {
            val authPattern = Pattern.compile("<meta name=\"franklyauth\" content=\"(.+)\">")
            val franklyUserPattern = Pattern.compile("<meta name=\"franklyuser\" content=\"(.+)\">")
            val authMatcher = authPattern.matcher(html)
            val userMatcher = franklyUserPattern.matcher(html)
            if (authMatcher.find()) {
                val appToken = authMatcher.group(1)
            }
            // -1 marks a missing or non-numeric id; example: content="42"> gives 42, while
            // content="abc"> keeps -1.
            var userId = -1
            if (userMatcher.find()) {
                try {
                    userId = Integer.valueOf(userMatcher.group(1))
                } catch (e: NumberFormatException) {
                    userId = -1
                }
            }
            saveCredentials(userId, token)
        }
    }

    fun getHtmlFromUrl(url: String) {
        disposeBag.add(ApiServiceProvider.create("https://apiv2.service.example").getSsoHtml(url, cookies)
                .map(SsoHtmlMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SsoHtmlSubscriber(this)))
    }

    fun setCookies(cookies: String) {
        this.cookies = cookies
    }

    override fun validateUser() {
        disposeBag.add(AuthInteractor.validateUser(UserPreferences.get().userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ValidateSuccessConsumer(this), ValidateErrorConsumer(this)))
    }

    fun saveCredentials(userId: Int, cookieToken: String?) {
        // The id is stored before validateUser, because validateUser reads it back from
        // UserPreferences.
        if (userId != -1 && cookieToken != null) {
            AppPreferences.get().setAppToken(cookieToken)
            UserPreferences.get().setUserId(userId)
            validateUser()
        } else {
            view.showError("Network error")
        }
    }
}
