/*
 * Binds the login screen's widgets out of a scroll view, owns the presenter and switches between
 * an email step and a password step with AuthAnimator. Taps and editor actions reach the view
 * through the listener objects attached in init. Validated presses go to the presenter, which
 * calls back into setPasswordFieldVisibility and showError. The password step is detected from the
 * password field's alpha, so the show and hide animations are what move the form between steps.
 * Error results are mapped either by exact server text or by ApiErrors code onto a fragment swap,
 * a dialog or an inline warning.
 */
package com.sydania.ui.auth.fragment.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.support.v4.view.ViewCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.sydania.api.ApiErrors
import com.sydania.ui.auth.AuthAnimator
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.dialog.AttemptFailedDialog
import com.sydania.ui.auth.fragment.NotRecognizedEmailFragment
import com.sydania.ui.base.dialog.InactivateUserDialog
import com.sydania.ui.base.dialog.NetworkErrorDialog
import com.jalnorio.frankly.R
import com.jalnorio.frankly.util.InputValidator
import com.jalnorio.frankly.util.Util

import unnamed.BackButtonClickListener
import unnamed.EmailClickListener
import unnamed.EmailEditorActionListener
import unnamed.ForgotPassClickListener
import unnamed.ImeBackRunnable
import unnamed.LayoutRevealRunnable
import unnamed.LoginClickListener
import unnamed.PasswordClickListener
import unnamed.PasswordEditorActionListener

class LoginView internal constructor(val host: LoginContract.Host,
                                     val scrollView: ScrollView,
                                     val animator: AuthAnimator,
                                     isInitForFirstTime: Boolean) : LoginContract.View {

    /**
     * The presenter is built with this view and its host, so it can read the login and password
     * fields and change the step.
     */
    val presenter = LoginPresenter(this, host)
    
    val warningText: TextView
    val emailField: AuthEditView
    val passwordField: AuthEditView
    val forgotPassText: TextView
    val actionButtonContainer: ViewGroup
    val actionButton: Button
    val backButton: Button
    val emailInput: EditText
    val passwordInput: EditText

    // The password step is shown once the password field is fully opaque
    override val isPasswordFieldVisible: Boolean
        get() = passwordField.alpha == 1.0f

    /**
     * Reads return trimmed text, but the setter writes the value untouched, so leading or trailing
     * spaces set here stay visible until showPasswordStep trims the field.
     */
    override var loginField: String
        get() = emailField.text.trim()
        set(value) {
            emailField.editText?.setText(value)
        }

    override val password: String
        get() = passwordField.text

    /**
     * All fields must be bound before the listeners are attached and setupListeners runs, because
     * those steps use them.
     */
    init {
        val headerContainer = scrollView.findViewById<LinearLayout>(R.id.loginHeaderContainer)
        warningText = scrollView.findViewById(R.id.loginWarningText)
        emailField = scrollView.findViewById(R.id.loginActionEmail)
        passwordField = scrollView.findViewById(R.id.loginActionPass)
        forgotPassText = scrollView.findViewById(R.id.loginActionForgotPass)
        actionButtonContainer = scrollView.findViewById<RelativeLayout>(R.id.loginActionButtonContainer)
        actionButton = scrollView.findViewById(R.id.loginActionButton)
        backButton = scrollView.findViewById(R.id.loginActionButtonBack)
        emailInput = scrollView.findViewById(R.id.loginActionEmailEditText)
        passwordInput = scrollView.findViewById(R.id.loginActionPassEditText)

        actionButton.setOnClickListener(LoginClickListener(this))
        backButton.setOnClickListener(BackButtonClickListener(this))
        forgotPassText.setOnClickListener(ForgotPassClickListener(this))

        // A polite live region lets accessibility services announce each new warning text without
        // interrupting.
        ViewCompat.setAccessibilityLiveRegion(warningText, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)

        setupListeners()

        // The header reveal runs after an 800 ms delay, and only on the first initialisation, not
        // when the view is rebuilt.
        if (isInitForFirstTime) {
            Handler().postDelayed(LayoutRevealRunnable(headerContainer), 800L)
        }
    }

    fun resetForm() {
        warningText.text = ""
        setPasswordFieldVisibility(false)
    }

    override fun nextClick() {
        validateAndProceed()
    }

    fun validateAndProceed() {
        // Whitespace-only input counts as empty, so the text listener enabling the button on "  "
        // still cannot send a blank login.
        if (emailField.text.trim().isEmpty()) {
            warningText.setText(com.andfrankly.app.R.string.cmn_auth_dont_forget_this)
            emailField.warn()
            return
        }
        // The form is scrolled back to the top before the presenter starts a request or changes
        // the step.
        scrollView.smoothScrollTo(0, 0)
        presenter.onNextBtnClicked()
    }

    fun setupListeners() {
        emailInput.setSingleLine()
        emailInput.imeOptions = EditorInfo.IME_ACTION_DONE

        emailInput.setSingleLine()
        emailInput.imeOptions = EditorInfo.IME_ACTION_DONE

        // The email field starts disabled and is re-enabled through the listeners or
        // showEmailStep.
        emailField.disable()

        emailInput.setOnEditorActionListener(EmailEditorActionListener(this))
        passwordInput.setOnEditorActionListener(PasswordEditorActionListener(this))
        emailInput.setOnClickListener(EmailClickListener(this))
        passwordInput.setOnClickListener(PasswordClickListener(this))

        emailField.imeListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                emailField.disable()

                // The post lets the keyboard-back handling finish before ImeBackRunnable runs with
                // this view.
                scrollView.post(ImeBackRunnable(this@LoginView))
            }
        }

        emailField.setEditTextChangeListener(object : AuthEditView.TextChangeListener {
            override fun onTextChanged(s: String) {
                warningText.text = ""
                // Any edit clears the warning, and the button is enabled for any non-empty text;
                // trimming is left to validateAndProceed.
                actionButton.isEnabled = !s.isEmpty()
                emailField.clearOrEmpty()
            }
        })

        passwordField.setEditTextChangeListener(object : AuthEditView.TextChangeListener {
            override fun onTextChanged(s: String) {
                actionButton.isEnabled = !InputValidator.isEmpty(s)
                passwordField.clearOrEmpty()
            }
        })

        passwordField.setEditTextFocusChangeListener(object : AuthEditView.FocusChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // The warning appears only while the password step is showing, when the field
                // loses focus with nothing typed.
                if (isPasswordFieldVisible && !hasFocus && InputValidator.isEmpty(passwordInput.text.toString())) {
                    warningText.setText(com.andfrankly.app.R.string.cmn_auth_dont_forget_this)
                    passwordField.warn()
                }
            }
        })

        val imeBackListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                // Keyboard back disables both fields only on the password step; on the email step
                // this listener does nothing.
                if (isPasswordFieldVisible) {
                    emailField.disable()
                    passwordField.disable()
                }
            }

        }

        passwordField.imeListener = imeBackListener
    }

    /**
     * Reverses showPasswordStep: the email text is editable and left-aligned again, and the
     * password, forgot-password and back controls are hidden.
     */
    fun showEmailStep() {
        emailField.editText?.isEnabled = true

        emailField.clear()
        emailField.collapseMargins(scrollView.context)
        animator.changeGravity(emailField.editText, Gravity.LEFT or Gravity.CENTER_VERTICAL, null)
        animator.show(emailField.bg)
        animator.hide(passwordField, false)
        animator.hide(forgotPassText, false)
        // The back button is set GONE at once, before its hide animation starts.
        backButton.visibility = View.GONE
        animator.hide(backButton, true)
        animator.scale(actionButtonContainer, false)

        // The button state follows the email text kept in the field, so returning with a filled
        // email leaves it enabled.
        actionButton.isEnabled = !TextUtils.isEmpty(emailField.editText?.text)
    }

    fun showPasswordStep() {
        if (emailField.editText != null) {
            // The email text is trimmed in place, so the centred, locked email matches the value
            // sent to the server.
            emailField.editText?.setText(emailField.editText!!.text.toString().trim())
        }

        prepareEditView(passwordField)

        emailField.editText?.isEnabled = false
        emailField.empty()
        // Margins expand only after the centring animation ends, so the layout does not shift
        // while the text moves.
        animator.changeGravity(emailField.editText, Gravity.CENTER, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emailField.expandMargins(scrollView.context)
            }
        })
        animator.hide(emailField.bg)
        animator.show(passwordField)
        animator.show(forgotPassText)
        animator.show(backButton)
        animator.scale(actionButtonContainer, true)
        passwordField.editText?.setText("")
        // The button stays disabled until the password text listener sees input in the now-empty
        // field.
        actionButton.isEnabled = false
    }

    override fun setPasswordFieldVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Showing the password step raises the password field's alpha, which is what
            // isPasswordFieldVisible checks on the next press.
            showPasswordStep()
        } else {
            showEmailStep()
        }
    }

    override fun disableEditViews() {
        emailField.disable()
        passwordField.disable()
        Util.hideKeyboard(scrollView.context, emailField.editText)
    }

    fun prepareEditView(editView: AuthEditView) {
        warningText.text = ""

        editView.clearOrEmpty()
        editView.enable()

        // The target is the action button's bottom edge plus the base_40dp dimension in pixels;
        // for example, a bottom of 600 px and a dimension of 120 px scroll the view to y = 720.
        val scrollOffset = actionButton.bottom +
                scrollView.context.resources.getDimension(com.andfrankly.app.R.dimen.base_40dp)
        scrollView.smoothScrollTo(0, scrollOffset.toInt())
    }

    override fun showError(message: String) {
        // Progress is hidden here on every outcome, because the presenter's error path does not
        // hide it.
        host.hideProgress()

        // Messages are matched by exact text, case and punctuation included; any other text, such
        // as "null", shows the generic email or password error.
        when (message) {
            "User doesn't exist or is inactive" -> host.replaceFragment(NotRecognizedEmailFragment.newInstance(loginField))

            "Too many incorrect logins" -> host.showDialog(AttemptFailedDialog.TAG)

            "Network error" -> host.showDialog(NetworkErrorDialog.TAG)

            "Not activated." -> host.showDialog(InactivateUserDialog.TAG)

            else -> {
                warningText.text = scrollView.context.getString(com.andfrankly.app.R.string.ios_general_email_password_error)
                passwordField.warn()
            }
        }
    }

    override fun showError(errorCode: Int) {
        host.hideProgress()

        // Codes map to the same four outcomes as the text overload; any unlisted code marks the
        // password field and shows the generic email or password error.
        when (errorCode) {
            ApiErrors.ERROR_CODE_USER_NOT_FOUND -> host.replaceFragment(NotRecognizedEmailFragment.newInstance(loginField))

            ApiErrors.ERROR_CODE_TOO_MANY_INVALID_TRIES -> host.showDialog(AttemptFailedDialog.TAG)

            ApiErrors.LOCAL_ERROR_CODE_NETWORK_ERROR -> host.showDialog(NetworkErrorDialog.TAG)

            ApiErrors.ERROR_CODE_USER_INACTIVE -> host.showDialog(InactivateUserDialog.TAG)

            else -> {
                warningText.text = scrollView.context.getString(com.andfrankly.app.R.string.ios_general_email_password_error)
                passwordField.warn()
            }
        }
    }
}
