/*
 * Declares the change-password screen contract: the view supplies its two input strings, progress,
 * errors and a lifecycle owner, and the presenter reacts to submit.
 */
package com.sydania.ui.auth.fragment.change_password

import android.support.v7.app.AppCompatActivity

import com.sydania.ui.base.BaseContractView

interface ChangePasswordContract {

    interface View :BaseContractView {
        fun getEmail(): String
        fun getPassword(): String

        fun showError(code: Int)
        fun getLifeCycleOwner(): AppCompatActivity
    }

    interface Presenter{
        fun onSubmitBtnClicked()
    }

}
