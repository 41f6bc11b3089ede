/*
 * Runs the sign-up screen of the auth flow and acts as the View side of RegistrationContract for a
 * RegistrationPresenter that it creates itself. Four AuthEditView fields (first name, last name,
 * password, confirm password) sit in one container that switches between two constraint sets: a
 * default one at rest and an active one while a field is being edited. Each keystroke or focus
 * change re-runs the local checks isPasswordValid, passwordsMismatch and isNameFilled, which set
 * the per-field states, the shared warning line and whether Next is enabled. The presenter gets
 * the bundle arguments in onViewCreated, restores its step in onStart and stops polling in
 * onDestroyView. In between it calls back into showProgress, showError, showWarning, showDialog
 * and navigateToActivity.
 */
package com.sydania.ui.auth.fragment.registration

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintSet
import android.support.transition.AutoTransition
import android.support.transition.Transition
import android.support.transition.TransitionListenerAdapter
import android.support.transition.TransitionManager
import android.support.v4.util.Pair
import android.support.v4.view.ViewCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.sydania.api.ApiErrors
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.auth.AuthAnimator
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.dialog.AttemptFailedDialog
import com.sydania.ui.auth.dialog.GotEmailDialog
import com.sydania.ui.auth.fragment.BaseAuthFragment
import com.sydania.ui.auth.fragment.login.LoginFragment
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.base.dialog.NetworkErrorDialog
import com.sydania.ui.base.dialog.ProgressDialog
import com.sydania.ui.base.dialog.SimpleBaseDialogListener
import com.jalnorio.frankly.R
import com.andfrankly.app.R as AppR
import com.jalnorio.frankly.util.InputValidator
import com.jalnorio.frankly.util.Util

import unnamed.RegistrationConfirmPasswordClickListener
import unnamed.RegistrationDelayedFocusRunnable
import unnamed.RegistrationFirstNameActionListener
import unnamed.RegistrationFirstNameClickListener
import unnamed.RegistrationLastNameActionListener
import unnamed.RegistrationLastNameClickListener
import unnamed.RegistrationNextClickListener
import unnamed.RegistrationNextListener
import unnamed.RegistrationPasswordActionListener
import unnamed.RegistrationPasswordClickListener
import unnamed.RegistrationPasswordListener

/**
 * Expects to be created through newInstance, so that the arguments bundle carries the login and
 * name keys that onCreateView and onViewCreated read back.
 */
class RegistrationFragment : BaseAuthFragment(), RegistrationContract.View {

    /**
     * Read from the LOGIN_KEY argument in onCreateView. It is later passed to the presenter, shown
     * in the email dialog, stored in UserPreferences by navigateToActivity and handed back to
     * LoginFragment on back.
     */
    internal lateinit var loginField: String

    /**
     * A new presenter is created in each onCreateView with this fragment as its view. It is
     * nullable, so every call site goes through ?. and a missing presenter turns the call into a
     * no-op.
     */
    internal var presenter: RegistrationPresenter? = null

    /**
     * Used only by setFieldsEnable, to hide or show the background of each field.
     */
    private var animator: AuthAnimator? = null

    /**
     * Holds the constraints of fragment_auth_registration once initViews clones them.
     * showDefaultLayout applies it.
     */
    private val defaultConstraints = ConstraintSet()

    /**
     * Holds the constraints of fragment_auth_registration_active. showActiveLayout applies it
     * while a field is being edited.
     */
    private val activeConstraints = ConstraintSet()

    /**
     * True only between showActiveLayout and the next showDefaultLayout. onBackPressed reads it to
     * choose between only hiding the keyboard and leaving for the login screen.
     */
    private var activeState: Boolean = false

    /**
     * Bound to the looper of the thread that constructs the fragment. It carries the delayed focus
     * runnable posted at the end of initViews, and onDestroyView removes every pending message
     * from it.
     */
    private val handler = Handler()

    /**
     * Created in initViews. showProgress and hideProgress check whether its dialog is non-null to
     * tell whether it is already on screen.
     */
    internal var progress: ProgressDialog? = null

    /**
     * Assigned each time showDialog runs. isConfirmDialogVisible reads it, and it stays null until
     * the first dialog is shown.
     */
    override var confirmDialog: GotEmailDialog? = null

    /**
     * Creates the presenter and the animator before inflating, so every later lifecycle step finds
     * them. Only the login argument is read here; the name arguments are read in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = RegistrationPresenter(this)
        animator = AuthAnimator()
        val view = inflater.inflate(AppR.layout.fragment_auth_registration, container, false)
        loginField = arguments?.getString(LOGIN_KEY).toString()
        return view
    }

    /**
     * Hands the presenter the login and the optional first and last names from the bundle, then
     * wires every view, then logs the screen-open analytics event. Either name is null when its
     * key is absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.setUserData(loginField, arguments?.getString(FIRST_NAME_KEY),
                arguments?.getString(LAST_NAME_KEY))
        initViews()
        FranklyAnalytics.log(context, "open_screen",
                Pair<String, String?>("screen_name", "auth_register_screen")
        )
    }

    /**
     * Each time the fragment starts, the presenter re-applies whatever registration step it is
     * holding.
     */
    override fun onStart() {
        super.onStart()
        presenter?.restoreRegistrationStep()
    }

    /**
     * The keyboard is hidden before the pause is passed on. After that, the first-name field loses
     * focus through disableFieldsAndRestore, which also returns the layout to default, and any
     * progress dialog is dismissed. Coming back therefore shows the resting form with no spinner.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
        disableFieldsAndRestore(view?.findViewById(R.id.registrationFirstName))
        hideProgress()
    }

    /**
     * Stops presenter polling and clears every handler callback, including the delayed focus
     * runnable, before the base class tears the view down. This way the runnable cannot fire after
     * the view is gone.
     */
    override fun onDestroyView() {
        presenter?.stopPolling()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Clears activeState and animates the container back to the default constraints.
     * beginDelayedTransition must run before applyTo so that the constraint change is animated.
     * Because of the !! lookup, this may only be called while the view exists.
     */
    fun showDefaultLayout() {
        activeState = false
        TransitionManager.beginDelayedTransition(view!!.findViewById(R.id.registrationContainer))
        defaultConstraints.applyTo(view?.findViewById(R.id.registrationContainer))
    }

    /**
     * Marks the screen active and animates the container into the active constraints. The listener
     * opens the keyboard for the given field only when the transition ends, so the keyboard
     * appears after the fields have settled in their new positions.
     */
    fun showActiveLayout(fieldView: AuthEditView?) {
        //Set animation active state
        activeState = true

        val transition = AutoTransition().apply {
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    Util.showKeyboard(context, fieldView?.editText)
                }
            })
        }

        TransitionManager.beginDelayedTransition(view!!.findViewById(R.id.registrationContainer), transition)
        activeConstraints.applyTo(view?.findViewById(R.id.registrationContainer))
    }

    /**
     * Entry point when the user picks a field. It clears the shared warning line, resets the
     * field's look with clearOrEmpty, re-enables focus on its edit text through
     * enableEditTextFocus, and then switches to the active layout, which in turn opens the
     * keyboard.
     */
    fun onFieldFocused(fieldView: AuthEditView?) {
        view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text = ""
        fieldView?.clearOrEmpty()
        enableEditTextFocus(fieldView?.editText)
        showActiveLayout(fieldView)
    }

    /**
     * Enables or disables all four edit texts together. Disabling also hides every field
     * background and calls empty() on the two password fields only, leaving the name fields' state
     * as it was. Enabling shows the backgrounds again and does nothing else.
     */
    override fun setFieldsEnable(isEnable: Boolean) {
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.editText?.isEnabled = isEnable
        view?.findViewById<AuthEditView>(R.id.registrationLastName)?.editText?.isEnabled = isEnable
        view?.findViewById<AuthEditView>(R.id.registrationPassword)?.editText?.isEnabled = isEnable
        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.editText?.isEnabled = isEnable

        if (!isEnable) {
            animator?.hide(view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.bg)
            animator?.hide(view?.findViewById<AuthEditView>(R.id.registrationLastName)?.bg)
            animator?.hide(view?.findViewById<AuthEditView>(R.id.registrationPassword)?.bg)
            animator?.hide(view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.bg)
            view?.findViewById<AuthEditView>(R.id.registrationPassword)?.empty()
            view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.empty()

        } else {
            animator?.show(view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.bg)
            animator?.show(view?.findViewById<AuthEditView>(R.id.registrationLastName)?.bg)
            animator?.show(view?.findViewById<AuthEditView>(R.id.registrationPassword)?.bg)
            animator?.show(view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.bg)

        }
    }

    /**
     * Called once per view from onViewCreated. It snapshots both constraint sets and creates the
     * progress dialog. It then sets IME actions and back-from-keyboard, text-change, focus-change,
     * click and editor-action listeners on the four fields. The form starts with Next disabled and
     * every field unfocusable in the default layout, and a delayed focus runs 800 ms later.
     */
    fun initViews() {
        // Both sets are cloned from layout resources, not from the live container, so the default
        // set is always the layout as first inflated.
        defaultConstraints.clone(context, AppR.layout.fragment_auth_registration)
        activeConstraints.clone(context, AppR.layout.fragment_auth_registration_active)

        progress = ProgressDialog()

        // Both buttons are given listener classes that receive this fragment, and those classes
        // decide what each press does.
        view?.findViewById<Button>(R.id.registrationBackButton).apply {
            this?.setOnClickListener(RegistrationNextListener(this@RegistrationFragment))
        }

        view?.findViewById<Button>(R.id.registrationNextButton).apply {
            this?.setOnClickListener(RegistrationNextClickListener(this@RegistrationFragment))
        }

        // Makes the keyboard show a Next action for the first name. The editor-action listener set
        // further down handles that action.
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.apply { editText?.imeOptions = EditorInfo.IME_ACTION_NEXT }
        // A back press while typing the first name removes that field's focus ability and returns
        // the layout to default.
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.imeListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                disableFieldsAndRestore(view!!.findViewById(R.id.registrationFirstName))
            }
        }

        // A back press while typing the last name does the same for that field.
        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.imeListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                disableFieldsAndRestore(view!!.findViewById(R.id.registrationLastName))
            }
        }

        // Both name fields start in their empty state before any listeners run.
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.empty()

        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.empty()

        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.editText?.setOnEditorActionListener(RegistrationFirstNameActionListener(this))

        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.apply { editText?.imeOptions = EditorInfo.IME_ACTION_NEXT }

        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.editText?.setOnEditorActionListener(RegistrationLastNameActionListener(this))

        // Next starts disabled. Only the text and focus listeners below re-enable it, and only
        // when isNameFilled returns true.
        view?.findViewById<Button>(R.id.registrationNextButton)
                ?.let { it.isEnabled = false }

        // All four fields start unable to take focus, and the default layout is applied, so
        // nothing is edited until a field is tapped.
        disableFieldsAndRestore(
                view?.findViewById(R.id.registrationFirstName),
                view?.findViewById(R.id.registrationLastName),
                view?.findViewById(R.id.registrationPassword),
                view?.findViewById(R.id.registrationConfirmPassword)
        )

        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.apply { editText?.imeOptions = EditorInfo.IME_ACTION_NEXT }

        // A back press from either password field removes focus ability from both password fields
        // together and restores the default layout.
        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.imeListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                disableFieldsAndRestore(view?.findViewById(R.id.registrationPassword),
                        view?.findViewById(R.id.registrationConfirmPassword))
            }
        }

        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                ?.imeListener = object : AuthEditView.EditViewImeListener {
            override fun onBackPressed() {
                disableFieldsAndRestore(view?.findViewById(R.id.registrationPassword),
                        view?.findViewById(R.id.registrationConfirmPassword))
            }
        }

        // Shared by both name fields. Every keystroke re-evaluates isNameFilled, which also
        // requires valid, matching passwords, so Next tracks the whole form.
        val nextButtonListener: AuthEditView.TextChangeListener = object : AuthEditView.TextChangeListener {
            override fun onTextChanged(text: String) {
                view?.findViewById<Button>(R.id.registrationNextButton)
                        ?.let { it.isEnabled = isNameFilled() }
            }
        }

        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.setEditTextChangeListener(nextButtonListener)

        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.setEditTextChangeListener(nextButtonListener)

        // On each password keystroke the listener refreshes Next, marks the confirm field done or
        // warns it depending on the pair check, and refreshes the mismatch line. Then it resets
        // this field's own state with warnClearOrEmpty. Example: two equal passwords that
        // InputValidator accepts mark confirm done. Typing one more character here breaks the
        // equality, so confirm gets the too-weak warning and the line shows the not-match message.
        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.setEditTextChangeListener(object : AuthEditView.TextChangeListener {
                    override fun onTextChanged(text: String) {
                        view?.findViewById<Button>(R.id.registrationNextButton)
                                ?.let { it.isEnabled = isNameFilled() } //isNameFilled - show password validness
                        if (isPasswordValid())
                            view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.done()
                        else
                            view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                                    ?.warnOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        updatePasswordWarning()
                        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                                ?.warnClearOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                    }
                })

        // Mirror of the password listener. Typing in confirm marks or warns the password field and
        // resets confirm's own state.
        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                ?.setEditTextChangeListener(object : AuthEditView.TextChangeListener {
                    override fun onTextChanged(text: String) {
                        view?.findViewById<Button>(R.id.registrationNextButton)
                                ?.let { it.isEnabled = isNameFilled() } //isNameFilled - show password validness
                        if (isPasswordValid())
                            view?.findViewById<AuthEditView>(R.id.registrationPassword)?.done()
                        else
                            view?.findViewById<AuthEditView>(R.id.registrationPassword)
                                    ?.warnOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        updatePasswordWarning()
                        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                                ?.warnClearOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                    }
                })

        // Gaining focus clears the first-name state. Losing it with no text shows the don't-forget
        // warning; losing it with text resets the field to empty state. In every case the mismatch
        // line and Next are refreshed afterwards.
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.setEditTextFocusChangeListener(object : AuthEditView.FocusChangeListener {
                    override fun onFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.clearOrEmpty()
                        } else {
                            if (TextUtils.isEmpty(view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.text)) {
                                view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                                        ?.warn(getString(AppR.string.cmn_auth_dont_forget_this))
                            } else {
                                view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.empty()
                            }
                        }
                        updatePasswordWarning()
                        view?.findViewById<Button>(R.id.registrationNextButton)
                                ?.let { it.isEnabled = isNameFilled() }
                    }
                })

        // Same focus handling as the first name, applied to the last name.
        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.setEditTextFocusChangeListener(object : AuthEditView.FocusChangeListener {
                    override fun onFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            view?.findViewById<AuthEditView>(R.id.registrationLastName)?.clearOrEmpty()
                        } else {
                            if (TextUtils.isEmpty(view?.findViewById<AuthEditView>(R.id.registrationLastName)?.text)) {
                                view?.findViewById<AuthEditView>(R.id.registrationLastName)
                                        ?.warn(getString(AppR.string.cmn_auth_dont_forget_this))
                            } else {
                                view?.findViewById<AuthEditView>(R.id.registrationLastName)?.empty()
                            }
                        }
                        updatePasswordWarning()
                        view?.findViewById<Button>(R.id.registrationNextButton)
                                ?.let { it.isEnabled = isNameFilled() }
                    }
                })

        // Gaining focus resets the field, passing the too-weak text to warnClearOrEmpty. Losing
        // focus marks it done only if the pair passes isPasswordValid. So a strong password that
        // differs from confirm still ends in the too-weak warning, and the mismatch line then
        // explains why.
        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.setEditTextFocusChangeListener(object : AuthEditView.FocusChangeListener {
                    override fun onFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            view?.findViewById<AuthEditView>(R.id.registrationPassword)
                                    ?.warnClearOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        } else {
                            if (isPasswordValid())
                                view?.findViewById<AuthEditView>(R.id.registrationPassword)?.done()
                            else
                                view?.findViewById<AuthEditView>(R.id.registrationPassword)
                                        ?.warnOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        }
                        updatePasswordWarning()
                    }
                })

        // Same focus handling as the password field, applied to confirm.
        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                ?.setEditTextFocusChangeListener(object : AuthEditView.FocusChangeListener {
                    override fun onFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                                    ?.warnClearOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        } else {
                            if (isPasswordValid())
                                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.done()
                            else
                                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                                        ?.warnOrEmpty(getString(AppR.string.cmn_auth_too_weak))
                        }
                        updatePasswordWarning()
                    }
                })


        // Taps on each edit text go to a dedicated click listener class that is given this
        // fragment.
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                ?.editText?.setOnClickListener(RegistrationFirstNameClickListener(this))

        view?.findViewById<AuthEditView>(R.id.registrationLastName)
                ?.editText?.setOnClickListener(RegistrationLastNameClickListener(this))

        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.editText?.setOnClickListener(RegistrationPasswordClickListener(this))

        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                ?.editText?.setOnClickListener(RegistrationConfirmPasswordClickListener(this))

        // Keyboard actions from the two password fields go to their own listener classes.
        view?.findViewById<AuthEditView>(R.id.registrationPassword)
                ?.editText?.setOnEditorActionListener(RegistrationPasswordActionListener(this))

        view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)
                ?.editText?.setOnEditorActionListener(RegistrationPasswordListener(this))

        // Makes the warning line a polite live region, so accessibility services announce changes
        // to its text without interrupting.
        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)

        // Runs 800 ms after setup on the main thread; onDestroyView cancels it with the view.
        handler.postDelayed(RegistrationDelayedFocusRunnable(this), 800)
    }

    /**
     * Accepts any number of fields, each possibly null, and removes focus ability from each edit
     * text. It always ends by applying the default layout, even when called with no fields.
     */
    fun disableFieldsAndRestore(vararg field: AuthEditView?) {
        field.forEach { disableEditTextFocus(it?.editText) }
        showDefaultLayout()
    }

    /**
     * Same focus removal as disableFieldsAndRestore, but it leaves the current layout and
     * activeState untouched.
     */
    fun disableFocusOn(vararg field: AuthEditView?) {
        field.forEach { disableEditTextFocus(it?.editText) }
    }

    /**
     * This is the gate for Next. It is true only when isPasswordValid holds and both name fields
     * are non-empty. Example: names filled in but two different passwords gives false, so Next
     * stays disabled.
     */
    fun isNameFilled(): Boolean {
        return isPasswordValid()
                && !view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.text.isNullOrEmpty()
                && !view?.findViewById<AuthEditView>(R.id.registrationLastName)?.text.isNullOrEmpty()

    }

    /**
     * Both texts must pass InputValidator.isValidPassword with the true flag, and the two texts
     * must be equal. The && chain short-circuits, so the equality test runs only after both
     * strength checks pass.
     */
    fun isPasswordValid(): Boolean {
        return InputValidator.isValidPassword(view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text, true)
                && InputValidator.isValidPassword(view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.text, true)
                && view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text ==
                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.text
    }

    /**
     * True only when both password fields have text and the texts differ. An empty field makes it
     * false, so the not-match message never appears while one side is blank. Strength is not
     * checked here.
     */
    fun passwordsMismatch(): Boolean {

        return !view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text.isNullOrEmpty()
                && !view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.text.isNullOrEmpty()
                && view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.text!= view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text
}

    /**
     * Shows the not-match message or clears the shared line. Because it clears whenever there is
     * no mismatch, any other text on that line, such as a server error, is wiped on the next
     * keystroke or focus change.
     */
    fun updatePasswordWarning() {
        if (passwordsMismatch())
            view?.findViewById<TextView>(R.id.registrationWarningMessage)
                    ?.setText(getString(AppR.string.cmn_auth_password_not_match))
        else
            view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text = ""
    }

///////////////////////////////////////////////////////////////////////////
    // From RegistrationContract.View
    ///////////////////////////////////////////////////////////////////////////

    override val lifeCycleOwner: AppCompatActivity
        get() = authActivity

    /**
     * Removes focus from the first name and restores the default layout, then shows the progress
     * dialog only if it has no dialog yet. executePendingTransactions commits the show at once, so
     * the dialog exists straight away and a repeat call does not add a second one.
     */
    override fun showProgress() {
        disableFieldsAndRestore(view?.findViewById(R.id.registrationFirstName))
        if (progress?.dialog == null) {
            progress?.show(childFragmentManager, "ProgressDialog")
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing. With nothing on screen the call does
     * nothing.
     */
    override fun hideProgress() {
        progress?.let {
            if (it.dialog != null) {
                if (it.dialog.isShowing) {
                    progress?.dismiss()
                }
            }
        }
    }

    /**
     * Logs a login event with the sign_up auth type and stores loginField in UserPreferences. It
     * then finishes the host activity and starts the target activity from that same activity.
     */
    override fun navigateToActivity(activityClass: Class<*>) {
        FranklyAnalytics.log(context, "login",
                Pair<String, String?>("auth_type", "sign_up")
        )
        UserPreferences.get().loginField = loginField
        activity?.finish()
        activity?.startActivity(Intent(activity, activityClass))
    }

    /**
     * Turns the live region on, hides progress, maps the message, and then sets the live region
     * back to none. Only text written between those two calls is announced.
     */
    override fun showError(error: String) {

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage)
                , ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)

        hideProgress()

        // Matches exact server message strings; any other text gets the general unknown-error
        // message on the shared warning line.
        when (error) {
            "Network error" -> NetworkErrorDialog.prepare()
                    .onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                        // Retry from the network dialog repeats the Next action through the
                        // presenter.
                        override fun onButtonClick() {
                            presenter?.onNextBtnClicked()
                        }
                    })
                    .show(childFragmentManager, NetworkErrorDialog.TAG)
            "No such user." -> showWarningFromString(AppR.string.ios_general_email_password_error)
            "Too many incorrect logins" -> AttemptFailedDialog.prepare().show(childFragmentManager, AttemptFailedDialog.TAG)
            "Password chosen is not strong enough, please try another" -> {
                // A weak password marks both password fields with the too-weak text and puts the
                // insecure-password message on the shared line.
                view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn(getString(AppR.string.cmn_auth_too_weak), false)
                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.warn(getString(AppR.string.cmn_auth_too_weak), false)
                view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text= getString(AppR.string.cmn_auth_pass_insecure_error)
            }
            else -> showWarningFromString(AppR.string.cmn_general_unknown_error)
        }

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE)

    }
    /**
     * Same mapping as the string overload, but keyed by ApiErrors codes.
     */
    override fun showError(code: Int) {

        // Nothing is shown once this fragment's view is gone.
        if (view?.findViewById<TextView>(R.id.registrationWarningMessage) == null ) {
            return
        }

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)

        hideProgress()

        when (code) {
            // The retry button here also routes back to the presenter's Next handling.
            ApiErrors.LOCAL_ERROR_CODE_NETWORK_ERROR -> NetworkErrorDialog.prepare()
                    .onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                        override fun onButtonClick() {
                            presenter?.onNextBtnClicked()
                        }
                    })
                    .show(childFragmentManager, NetworkErrorDialog.TAG)
            // Apart from the network-error, weak-password and too-many-tries codes, every code ends
            // in a message on the shared warning line. Unlisted codes get the general unknown-error
            // text.
            ApiErrors.ERROR_CODE_USER_NOT_FOUND -> showWarningFromString(AppR.string.ios_general_email_password_error)
            // The same weak-password treatment as in the string overload.
            ApiErrors.ERROR_CODE_PASSWORD_NOT_STRONG ->{
                view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn(getString(AppR.string.cmn_auth_too_weak), false)
                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.warn(getString(AppR.string.cmn_auth_too_weak), false)
                view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text= getString(AppR.string.cmn_auth_pass_insecure_error)
            }
            // Too many tries opens the attempt-failed dialog and leaves the warning line
            // unchanged.
            ApiErrors.ERROR_CODE_TOO_MANY_INVALID_TRIES -> AttemptFailedDialog.prepare().show(childFragmentManager, AttemptFailedDialog.TAG)
            else -> showWarningFromString(AppR.string.cmn_general_unknown_error)
        }

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE)

    }

    /**
     * Shows a short toast on the host activity with the given string resource.
     */
    override fun showToast(resId: Int) {
        Toast.makeText(activity, getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * type is a small code from the presenter. 1 warns both password fields and shows not-match; 2
     * and 3 warn the first or last name; 4 warns both passwords with no line text; 5 puts the
     * validation alert on the shared line. Any other value changes nothing but still toggles the
     * live region.
     */
    override fun showWarning(type: Int) {

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)

        when (type) {
            1 -> {
                view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn()
                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.warn()
                view?.findViewById<TextView>(R.id.registrationWarningMessage)?.setText(getString(AppR.string.cmn_auth_password_not_match))
            }
            2 ->
                view?.findViewById<AuthEditView>(R.id.registrationFirstName)
                        ?.warn(getString(AppR.string.cmn_auth_dont_forget_this))
            3 ->
                view?.findViewById<AuthEditView>(R.id.registrationLastName)
                        ?.warn(getString(AppR.string.cmn_auth_dont_forget_this))
            4 -> {
                view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn()
                view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.warn()
            }
            5 ->
                view?.findViewById<TextView>(R.id.registrationWarningMessage)?.setText(getString(AppR.string.and_auth_password_validation_alert))
        }

        ViewCompat.setAccessibilityLiveRegion(view!!.findViewById<TextView>(R.id.registrationWarningMessage),
                ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE)
    }

    /**
     * Writes to the shared line without changing the live-region setting. Inside showError that
     * setting is already polite at this point.
     */
    override fun showWarningFromString(stringId: Int) {
        view?.findViewById<TextView>(R.id.registrationWarningMessage)?.setText(getString(stringId))
    }

    /**
     * The name and password getters read the field text on every access; nothing is cached.
     */
    override val firstName: String
        get() = view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.text.toString()

    override val lastName: String
        get() = view?.findViewById<AuthEditView>(R.id.registrationLastName)?.text.toString()

    override val password: String
        get() = view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text.toString()

    /**
     * Unlike the other getters, this one requires the view to exist.
     */
    override val confirmPassword: String
        get() = view!!.findViewById<AuthEditView>(R.id.registrationConfirmPassword).text

    /**
     * False before any dialog has been shown; after that it reflects the dialog fragment's
     * isVisible.
     */
    override val isConfirmDialogVisible: Boolean
        get() = confirmDialog != null && confirmDialog?.isVisible!!

    /**
     * Builds a GotEmailDialog for loginField and keeps it in confirmDialog. Dismissing the dialog
     * stops presenter polling, and the cellar-button callback calls onNoEmailReceivedClicked.
     */
    override fun showDialog(dialog: String) {
        val listener = object : SimpleBaseDialogListener() {
            override fun onDialogDismiss() {
                presenter?.stopPolling()
            }

            override fun onDialogCellarButtonClick() {
                presenter?.onNoEmailReceivedClicked()
            }
        }

        confirmDialog = GotEmailDialog.prepare(loginField, listener) as GotEmailDialog
        // Marked not cancelable, so back presses and outside taps do not close it; it closes only
        // through its own buttons or an explicit dismiss.
        confirmDialog?.setCancelable(false)
        confirmDialog?.show(childFragmentManager, BaseDialog.TAG)
    }

    /**
     * Puts the presenter's stored names into the two edit texts; a null name sets empty text.
     */
    override fun fillUserData(firstName: String?, lastName: String?) {
        view?.findViewById<AuthEditView>(R.id.registrationFirstName)?.editText?.setText(firstName)
        view?.findViewById<AuthEditView>(R.id.registrationLastName)?.editText?.setText(lastName)
    }

    /**
     * Always consumes the back press. In the active layout it only hides the keyboard. Otherwise
     * it also replaces this fragment with LoginFragment for the same login, sliding left-in and
     * right-out. The keyboard is hidden through the password edit text in both branches.
     */
    override fun onBackPressed(): Boolean {
        if (activeState) {
            Util.hideKeyboard(context, view?.findViewById<AuthEditView>(R.id.registrationPassword)?.editText)
        } else {
            Util.hideKeyboard(context, view?.findViewById<AuthEditView>(R.id.registrationPassword)?.editText)
            authActivity.replaceFragment(LoginFragment.newInstance(loginField, false),
                AppR.anim.left_in, AppR.anim.right_out)
        }
        return true
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and the argument reads in onCreateView and
         * onViewCreated.
         */
        private const val FIRST_NAME_KEY = "first_name_key"
        private const val LAST_NAME_KEY = "last_name_key"
        private const val LOGIN_KEY = "login_key"

        /**
         * Packs the two names and the login into the arguments bundle under the keys above, so
         * they survive fragment recreation and are read back when the view is built.
         */
        fun newInstance(firstName: String, lastName: String, loginField: String) =
                RegistrationFragment().apply {
                    arguments = Bundle().apply {
                        putString(FIRST_NAME_KEY, firstName)
                        putString(LAST_NAME_KEY, lastName)
                        putString(LOGIN_KEY, loginField)
                    }
                }
    }
}
