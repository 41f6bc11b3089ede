package com.sydania.ui.auth.fragment.change_password

import android.os.Bundle
import android.support.transition.TransitionManager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.andfrankly.app.R
import com.sydania.api.ApiErrors
import com.sydania.extensions.afterTextChanged
import com.sydania.ui.auth.dialog.AttemptFailedDialog
import com.sydania.ui.auth.dialog.CheckEmailDialog
import com.sydania.ui.auth.fragment.BaseAuthFragment
import com.sydania.ui.auth.fragment.login.LoginFragment
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.base.dialog.NetworkErrorDialog
import com.sydania.ui.base.dialog.ProgressDialog
import com.sydania.ui.base.dialog.SimpleBaseDialogListener
import kotlinx.android.synthetic.main.fragment_auth_change_password.*
import unnamed.ChangePasswordClickListener

/**
 * Sets a new password for the login: the new password is typed twice and sent with the login.
 */
class ChangePasswordFragment : BaseAuthFragment(), ChangePasswordContract.View {

    companion object {
        private const val LOGIN_KEY = "login_key"

        fun newInstance(loginField: String?): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            val bundle = Bundle()
            bundle.putString(LOGIN_KEY, loginField)
            fragment.arguments = bundle
            return fragment
        }
    }

    @JvmField
    var presenter: ChangePasswordPresenter? = null
    private var progress: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_auth_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ChangePasswordPresenter(this)
        progress = ProgressDialog()
        changePassButton.setOnClickListener(ChangePasswordClickListener(this))
        changePassPassword.editText?.afterTextChanged { updatePasswordMatch() }
        changePassConfirmPassword.editText?.afterTextChanged { updatePasswordMatch() }
        updatePasswordMatch()
    }

    /**
     * As on the registration screen: the button waits until both fields hold the same password,
     * and two filled fields that differ show the mismatch warning.
     */
    private fun updatePasswordMatch() {
        val password = changePassPassword.text
        val confirmation = changePassConfirmPassword.text
        changePassButton.isEnabled = password.isNotEmpty() && password == confirmation
        changePassWarningText.text = if (password.isNotEmpty() && confirmation.isNotEmpty() && password != confirmation)
            getString(R.string.cmn_auth_password_not_match) else ""
    }

    override fun onBackPressed(): Boolean {
        authActivity.replaceFragment(LoginFragment.newInstance(getEmail(), false), R.anim.left_in, R.anim.right_out)
        return true
    }

    fun disablePasswordFieldsFocus(password: EditText?, confirmPassword: EditText?) {
        disableEditTextFocus(password)
        disableEditTextFocus(confirmPassword)
    }

    /**
     * Clears the warning of an earlier try with a transition.
     */
    fun animateLayoutChange() {
        TransitionManager.beginDelayedTransition(changePassContainer)
        changePassWarningText.text = ""
    }

    override fun getEmail(): String = arguments?.getString(LOGIN_KEY) ?: ""

    override fun getPassword(): String = changePassPassword.text

    override fun getLifeCycleOwner(): AppCompatActivity = authActivity

    override fun showProgress() {
        if (progress?.dialog == null) {
            progress?.show(childFragmentManager, "ProgressDialog")
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun hideProgress() {
        if (progress?.dialog?.isShowing == true) {
            progress?.dismiss()
        }
        enableEditTextFocus(changePassConfirmPassword.editText)
        enableEditTextFocus(changePassPassword.editText)
    }

    override fun showError(error: String) {
        hideProgress()
        changePassWarningText.text = error
    }

    /**
     * The codes lead to the same dialogs and texts as on the registration screen.
     */
    override fun showError(code: Int) {
        hideProgress()
        when (code) {
            ApiErrors.LOCAL_ERROR_CODE_NETWORK_ERROR -> showDialog(NetworkErrorDialog.TAG)
            ApiErrors.ERROR_CODE_PASSWORD_NOT_STRONG -> {
                changePassPassword.warn(getString(R.string.cmn_auth_too_weak), false)
                changePassConfirmPassword.warn(getString(R.string.cmn_auth_too_weak), false)
                changePassWarningText.setText(R.string.cmn_auth_pass_insecure_error)
            }
            ApiErrors.ERROR_CODE_TOO_MANY_INVALID_TRIES -> showDialog(AttemptFailedDialog.TAG)
            else -> changePassWarningText.setText(R.string.cmn_general_unknown_error)
        }
    }

    override fun showDialog(dialog: String) {
        when (dialog) {
            // The dialog's button sends the new password again.
            NetworkErrorDialog.TAG -> NetworkErrorDialog.prepare()
                    .onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                        override fun onButtonClick() {
                            presenter?.onSubmitBtnClicked()
                        }
                    })
                    .show(childFragmentManager, NetworkErrorDialog.TAG)
            AttemptFailedDialog.TAG -> AttemptFailedDialog.prepare().show(childFragmentManager, AttemptFailedDialog.TAG)
            // The new password waits for the link in the mail; the dialog's button leads back to
            // the login.
            CheckEmailDialog.TAG -> CheckEmailDialog.prepare(object : SimpleBaseDialogListener() {
                override fun onDialogButtonClick() {
                    onBackPressed()
                }
            }).show(childFragmentManager, CheckEmailDialog.TAG)
        }
    }
}
