/*
 * Pairs the registration presenter with its view: the presenter takes the email and names, the
 * Next press and a request to stop polling, while the view returns the typed fields, shows
 * warnings and errors, locks or unlocks the inputs and opens the next screen.
 */
package com.sydania.ui.auth.fragment.registration

import android.support.v7.app.AppCompatActivity
import com.sydania.ui.auth.dialog.GotEmailDialog
import com.sydania.ui.base.BaseContractView

interface RegistrationContract {

    interface Presenter {

        fun setUserData(
                email: String?,
                firstName: String?,
                lastName: String?
        )

        fun onNextBtnClicked()

        fun stopPolling()

    }

    interface View : BaseContractView {

        fun showError(code: Int)

        val lifeCycleOwner: AppCompatActivity

        /**
         * RegistrationPresenter passes one of its WARNING_ codes here, a value from 1 to 5.
         */
        fun showWarning(type: Int)

        fun showWarningFromString(stringId: Int)

        fun setFieldsEnable(isEnable: Boolean)

        fun fillUserData(firstName: String?, lastName: String?)

        val confirmDialog: GotEmailDialog?

        val firstName: String

        val lastName: String

        val password: String

        val confirmPassword: String

        val isConfirmDialogVisible: Boolean

        fun navigateToActivity(activity: Class<*>)

    }

}
