/*
 * Declares the login screen's three roles. The host fragment owns progress, navigation, dialogs
 * and the lifecycle owner. The view holds the input fields and the password-field state. The
 * presenter reacts to the next button.
 */
package com.sydania.ui.auth.fragment.login

import android.support.v7.app.AppCompatActivity

import com.sydania.ui.auth.fragment.BaseAuthFragment

interface LoginContract {

    /**
     * Used by the view to reach the hosting fragment. showDialog takes a dialog tag.
     */
    interface Host {
        fun showProgress()
        fun hideProgress()

        fun openRegistrationFragment(firstName: String, lastName: String, loginField: String)
        fun openOktaFragment(loginField: String, url: String)
        fun replaceFragment(fragment: BaseAuthFragment)
        fun showDialog(tag: String)
        fun navigateToActivity(activity: Class<*>)
        val lifeCycleOwner: AppCompatActivity
    }

    interface View {
        var loginField: String
        val password: String

        fun showError(code: Int)
        fun showError(string: String)

        val isPasswordFieldVisible: Boolean
        fun setPasswordFieldVisibility(isVisible: Boolean)

        fun disableEditViews()

        fun nextClick()
    }

    interface Presenter {
        fun onNextBtnClicked()
    }
}
