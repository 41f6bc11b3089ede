/*
 * Pairs the SSO sign-in screen's view, which shows errors and completes sign-in, with a presenter
 * that validates the user.
 */
package com.sydania.ui.auth.fragment.okta

import android.support.v7.app.AppCompatActivity

import com.sydania.api.response.AuthenticateDataResponse

interface OktaContract {

    interface View {
        val lifeCycleOwner: AppCompatActivity
        fun showError(message: String)
        fun handleAuth(response: AuthenticateDataResponse)
    }

    interface Presenter {
        fun validateUser()
    }
}
