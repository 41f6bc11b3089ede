/*
 * Drives registration: onNextBtnClicked checks the view's fields, then picks a request by
 * registrationStep, which is one of registering with names and password, polling for the emailed
 * confirmation, or logging in with the password. Every request reports to onLoginSuccess or
 * onLoginError and is added to disposeBag. A success stores the user data, stops polling and opens
 * NewUserActivity, while an error only shows a message. Polling is a Handler tick every 3000 ms
 * that skips sending while the previous polled request has no answer, and all requests use the
 * email last given to setUserData.
 */
package com.sydania.ui.auth.fragment.registration

import android.os.Handler
import com.sydania.api.DisposeBag
import com.sydania.api.domain.ApiException
import com.sydania.api.domain.AuthInteractor
import com.sydania.api.response.AuthenticateDataResponse
import com.sydania.api.response.BaseDataResponse
import com.sydania.ui.tutorials.newuser.NewUserActivity
import com.jalnorio.frankly.util.InputValidator
import com.jalnorio.frankly.util.LocationHelper
import com.jalnorio.frankly.util.Storage

class RegistrationPresenter(private val view: RegistrationContract.View) : RegistrationContract.Presenter {

    companion object {
        private const val REGISTRATION_INITIAL_STATE = 0
        private const val REGISTRATION_SUCCESS_FIRST_TIME = 1
        private const val REGISTRATION_SUCCESS_VALIDATE_PASSWORD = 2
        private const val POLLING_DELAY_MS = 3000L

        private const val WARNING_PASSWORDS_MISMATCH = 1
        private const val WARNING_EMPTY_NAME = 2
        private const val WARNING_EMPTY_LAST_NAME = 3
        private const val WARNING_EMPTY_PASSWORD = 4
        private const val WARNING_PASSWORD_REQUIREMENT = 5
    }

    private var email: String? = null
    private var password: String? = null

    /**
     * Selects what a valid Next press and each polling tick do; in this class only
     * enterPollingStep and onNoEmailReceivedClicked change it.
     */
    private var registrationStep = REGISTRATION_INITIAL_STATE
    private var pollingHandler: Handler? = null
    /**
     * Set by a polling tick just before it sends, and cleared by either result handler and by a
     * valid Next press.
     */
    private var isRequestPending = false
    private var pollingRunnable: Runnable? = null

    /**
     * Built during construction, so view.lifeCycleOwner must already be available when the
     * presenter is created.
     */
    private val disposeBag = DisposeBag(view.lifeCycleOwner)

    override fun onNextBtnClicked() {
        val firstName = view.firstName
        val lastName = view.lastName
        val password = view.password.trim()
        val confirmPassword = view.confirmPassword.trim()

        // Checks run in this order and only the first failure is shown; with an empty first name
        // and non-empty but mismatched passwords, only WARNING_EMPTY_NAME appears. The password
        // checks use trimmed text.
        if (InputValidator.isEmpty(password) || InputValidator.isEmpty(confirmPassword)) {
            view.showWarning(WARNING_EMPTY_PASSWORD)
        } else if (InputValidator.isEmpty(firstName)) {
            view.showWarning(WARNING_EMPTY_NAME)
        } else if (InputValidator.isEmpty(lastName)) {
            view.showWarning(WARNING_EMPTY_LAST_NAME)
        } else if (password != confirmPassword) {
            view.showWarning(WARNING_PASSWORDS_MISMATCH)
        } else if (!InputValidator.isValidPassword(password, true)) {
            view.showWarning(WARNING_PASSWORD_REQUIREMENT)
        } else {
            isRequestPending = false
            this.password = view.password
            view.showProgress()
            when (registrationStep) {
                REGISTRATION_INITIAL_STATE -> loginFirstTime()
                // In the first-time step the first polled request goes out 3000 ms after the
                // press, not at once.
                REGISTRATION_SUCCESS_FIRST_TIME -> startPolling()
                REGISTRATION_SUCCESS_VALIDATE_PASSWORD -> loginViaPassword()
            }
        }
    }

    /**
     * Returns to the initial step with unlocked fields, so the next valid Next press registers
     * again.
     */
    fun onNoEmailReceivedClicked() {
        stopPolling()
        registrationStep = REGISTRATION_INITIAL_STATE
        view.setFieldsEnable(true)
    }

    /**
     * Reapplies the field lock for the current step, and in the first-time step restarts the
     * polling loop.
     */
    fun restoreRegistrationStep() {
        when (registrationStep) {
            REGISTRATION_INITIAL_STATE -> view.setFieldsEnable(true)
            REGISTRATION_SUCCESS_FIRST_TIME -> {
                view.setFieldsEnable(false)
                startPolling()
            }
            REGISTRATION_SUCCESS_VALIDATE_PASSWORD -> view.setFieldsEnable(false)
        }
    }

    /**
     * Only the email is kept here; the names go to the view, and later requests read them back
     * from it.
     */
    override fun setUserData(email: String?, firstName: String?, lastName: String?) {
        this.email = email
        view.fillUserData(firstName, lastName)
    }

    private fun loginFirstTime() {
        // Names and password are read from the view at send time, not from stored fields.
        disposeBag.add(AuthInteractor.loginUserFirstTime(email, view.firstName, view.lastName, view.password)
                .subscribe(::onLoginSuccess, ::onLoginError)
        )
    }

    private fun loginViaPassword() {
        disposeBag.add(AuthInteractor.loginUserViaPassword(email, password)
                .subscribe(::onLoginSuccess, ::onLoginError)
        )
    }

    private fun validateFirstTimeLogin() {
        disposeBag.add(AuthInteractor.loginFirstTimeValidate(email, password)
                .subscribe(::onLoginSuccess, ::onLoginError)
        )
    }

    /**
     * Polled requests also end here, so a confirmation found while polling stops the loop.
     */
    private fun onLoginSuccess(response: BaseDataResponse<*>) {
        isRequestPending = false
        stopPolling()
        Storage.saveUserData(response.data as AuthenticateDataResponse)
        LocationHelper.resetGeoFences()
        view.navigateToActivity(NewUserActivity::class.java)
    }

    /**
     * Polling is not stopped, so in a polling step the next tick simply tries again.
     */
    private fun onLoginError(throwable: Throwable) {
        isRequestPending = false
        if (throwable is ApiException) {
            view.showError(throwable.code)
        } else {
            view.showError(throwable.message.toString())
        }
    }

    /**
     * After this, a valid Next press restarts polling instead of registering a second time.
     */
    private fun enterPollingStep() {
        registrationStep = REGISTRATION_SUCCESS_FIRST_TIME
        view.setFieldsEnable(false)
        startPolling()
    }

    /**
     * Drops every pending tick on the current handler; a request already sent still reports to the
     * result handlers.
     */
    override fun stopPolling() {
        pollingHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Clearing the old handler first keeps a restart from leaving two tick chains running.
     * Handler() binds to the calling thread's Looper, so this must run on a looper thread such as
     * the main one.
     */
    private fun startPolling() {
        stopPolling()
        pollingHandler = Handler()
        pollingRunnable = Runnable {
            // While a request is in flight the tick only re-posts itself 3000 ms later; otherwise
            // it sends one request and re-posts as well.
            if (!isRequestPending) {
                isRequestPending = true
                if (view.isConfirmDialogVisible) {
                    view.confirmDialog?.showProgressArrow()
                }
                // In the validate-password step the tick logs in with the password instead.
                if (registrationStep == REGISTRATION_SUCCESS_FIRST_TIME) {
                    validateFirstTimeLogin()
                } else {
                    loginViaPassword()
                }
                pollingHandler?.postDelayed(pollingRunnable, POLLING_DELAY_MS)
            } else {
                pollingHandler?.postDelayed(pollingRunnable, POLLING_DELAY_MS)
            }
        }
        pollingHandler?.postDelayed(pollingRunnable, POLLING_DELAY_MS)
    }

}
