/*
 * Runs a two-step login. The first press of next sends the entered login to a pre-auth call, and
 * the returned auth type decides whether to open registration, show the password step or hand off
 * to SSO. Once the password field is visible, the next press sends login and password for
 * authentication. Both requests show the host's progress indicator and add their subscription to a
 * DisposeBag built from the host's lifecycle owner. Errors go to the view's showError, which hides
 * the progress indicator.
 */
package com.sydania.ui.auth.fragment.login

import com.sydania.api.DisposeBag
import com.sydania.api.domain.ApiException
import com.sydania.api.domain.AuthInteractor
import com.sydania.api.response.AuthenticateDataResponse
import com.sydania.api.response.PreAuthDataResponse
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.ui.MainTabActivity
import com.sydania.ui.tutorials.newuser.NewUserActivity
import com.jalnorio.frankly.util.LocationHelper

class LoginPresenter internal constructor(val view: LoginContract.View, val host: LoginContract.Host) : LoginContract.Presenter {
    val basicAuthType = "Basic"
    val ssoAuthType = "SAMLSSO"

    val disposeBag = DisposeBag(host.lifeCycleOwner)

    override fun onNextBtnClicked() {
        // The view's password visibility is the only step state, so the same button press means
        // pre-auth or login depending on it.
        if (!view.isPasswordFieldVisible) {
            requestPreAuth()
        } else {
            loginWithPassword()
        }
    }

    fun requestPreAuth() {
        host.showProgress()
        disposeBag.add(AuthInteractor.preAuth(view.loginField)
                .subscribe({ pre -> onPreAuthResponse(pre.data) }, { error -> onLoginError(error) }))
    }

    fun onPreAuthResponse(response: PreAuthDataResponse) {
        host.hideProgress()
        // The auth type must match "Basic" or "SAMLSSO" exactly; any other value only hides
        // progress and leaves the form as it is.
        when (response.authType) {
            basicAuthType -> {
                if (response.firstTimeLogin) {
                    host.openRegistrationFragment(response.firstName,
                            response.lastName,
                            view.loginField.trim())
                } else {
                    view.setPasswordFieldVisibility(true)
                }
            }

            ssoAuthType -> host.openOktaFragment(view.loginField, response.ssoURL)
        }
    }

    fun onAuthenticateResponse(loginResponse: AuthenticateDataResponse) {
        LocationHelper.resetGeoFences()
        host.hideProgress()
        // The stored user id decides the destination: an id that global preferences mark as logged
        // goes to the main tabs, anything else to the new-user flow.
        if (isStoredUserLogged) {
            host.navigateToActivity(MainTabActivity::class.java)
        } else {
            host.navigateToActivity(NewUserActivity::class.java)
        }
    }

    fun loginWithPassword() {
        host.showProgress()
        disposeBag.add(AuthInteractor.loginUserViaPassword(view.loginField, view.password)
                .subscribe({ response -> onAuthenticateResponse(response.data) },
                        { error -> onLoginError(error) }))
    }

    val isStoredUserLogged: Boolean
        get() {
            val userId = UserPreferences.get().userId
            return GlobalPreferences.get().isLoggedUser(userId)
        }

    fun onLoginError(throwable: Throwable) {
        // An ApiException is matched by numeric code; any other throwable is matched by its
        // message, and a null message becomes the text "null", which falls to the generic error
        // branch.
        if (throwable is ApiException) {
            view.showError(throwable.code)
        } else {
            view.showError(throwable.message.toString())
        }
    }
}
