/*
 * Hosts the login screen. onCreateView inflates the layout and creates the animator and progress
 * dialog. onViewCreated posts a runnable. applyContainerHeight then sizes the containers, wires
 * the scroll overlays and builds the LoginView, passing this fragment as its Host. The fragment
 * shares loginView, firstShow and progress across these calls. It answers the view's requests for
 * progress, fragment replacement, dialogs and activity navigation. The login field is saved to
 * preferences before the current activity is finished.
 */
package com.sydania.ui.auth.fragment.login

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.sydania.extensions.gone
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.MainTabActivity
import com.sydania.ui.auth.AuthAnimator
import com.sydania.ui.auth.dialog.AttemptFailedDialog
import com.sydania.ui.auth.fragment.BaseAuthFragment
import com.sydania.ui.auth.fragment.okta.OktaFragment
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.base.dialog.InactivateUserDialog
import com.sydania.ui.base.dialog.NetworkErrorDialog
import com.sydania.ui.base.dialog.ProgressDialog
import com.sydania.ui.tutorials.newuser.NewUserActivity
import com.sydania.ui.tutorials.newuser.NewUserTosFragment
import com.jalnorio.frankly.BuildConfig
import com.jalnorio.frankly.R

import unnamed.LoginScrollListener
import unnamed.MiscLogoClickListener
import unnamed.PreauthViewRunnable
import unnamed.ScrollOverlayBottomClickListener
import unnamed.ScrollToTopListener

class LoginFragment : BaseAuthFragment(), LoginContract.Host {

    /**
     * Starts true. It is cleared at the end of every applyContainerHeight call, and before
     * LoginView is built when the next-step argument is set, so only a first plain showing passes
     * true.
     */
    private var firstShow = true
    /**
     * Stays null until applyContainerHeight runs, so the ?. calls made on it before then do
     * nothing.
     */
    private var loginView: LoginContract.View? = null

    /**
     * Set in onCreateView. setupScrollOverlays reads it, so applyContainerHeight must run after
     * onCreateView.
     */
    private lateinit var animator: AuthAnimator
    internal var progress: ProgressDialog? = null
    /**
     * One sixth of the container height, e.g. 1200 px gives 200.
     */
    private var scrollOffset = 0

    /**
     * A new animator and a new progress dialog are made each time the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        animator = AuthAnimator()
        progress = ProgressDialog()

        return inflater.inflate(R.layout.fragment_auth_login, container, false)
    }

    /**
     * Gives both the main and misc containers the full height passed in. Their layout params are
     * cast to LinearLayout.LayoutParams, so a parent of any other layout type throws
     * ClassCastException. This needs view to be non-null.
     */
    fun applyContainerHeight(height: Int) {
        scrollOffset = height / 6
        var mainContainerLayoutParams: LinearLayout.LayoutParams = view!!.findViewById<ConstraintLayout>(R.id.loginMainContainer).layoutParams as LinearLayout.LayoutParams
        var mainMiscLayoutParams: LinearLayout.LayoutParams = view!!.findViewById<ConstraintLayout>(R.id.loginMiscContainer).layoutParams as LinearLayout.LayoutParams
        mainContainerLayoutParams.height = height
        mainMiscLayoutParams.height = height
        // Assigning the changed params back through the setter makes the view request a new layout
        // pass.
        view!!.findViewById<ConstraintLayout>(R.id.loginMainContainer)?.layoutParams = mainContainerLayoutParams
        view!!.findViewById<ConstraintLayout>(R.id.loginMiscContainer)?.layoutParams = mainMiscLayoutParams

        //Add logo click listener, if the logo is present
        view!!.findViewById<Button>(R.id.loginMiscLogo)?.setOnClickListener(MiscLogoClickListener(this))

        //Hide misc button if it is a China app
        if (BuildConfig.FLAVOR.equals("chinese")) {
            view!!.findViewById<Button>(R.id.loginMiscLogo)?.gone()
        }

        setupScrollOverlays(height)

        // A missing arguments bundle or a missing key both count as false.
        val nextStep: Boolean = arguments?.getBoolean(NEXT_STEP, false) ?: false
        if (nextStep) {
            firstShow = false
        }
        // When nextStep is set, firstShow was already cleared above, so LoginView receives false.
        loginView = LoginView(this, view!!.findViewById(R.id.loginScroll), animator, firstShow)
        // Bundle.getString with a default also returns the default when the stored value is null.
        // newInstance(null) therefore yields "" here.
        loginView?.loginField = arguments?.getString("login_key", "")!!

        if (nextStep) {
            loginView?.setPasswordFieldVisibility(true)
        }

        // Any later call builds the LoginView with firstShow false.
        firstShow = false
    }

    /**
     * The top overlay starts invisible (alpha 0) and the bottom one fully visible (alpha 1). The
     * top overlay hides its bottom image and shows the back-to-login text. The bottom overlay
     * hides its top image, and its image and text get the blink animations. Both the scroll
     * listener and the bottom click listener receive the same height.
     */
    fun setupScrollOverlays(height: Int) {
        view!!.findViewById<ScrollView>(R.id.loginScroll)?.viewTreeObserver?.addOnScrollChangedListener(LoginScrollListener(this, height))
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayTop)?.alpha = 0F
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayBottom)?.alpha = 1F
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayTop)?.setOnClickListener(ScrollToTopListener(this))
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayBottom)?.setOnClickListener(ScrollOverlayBottomClickListener(this, height))
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayTop)?.findViewById<ImageView>(R.id.loginScrollOverlayBottomImage)?.visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayTop)?.findViewById<TextView>(R.id.loginScrollOverlayText)?.setText(R.string.cmn_auth_back_to_login)
        view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayBottom)?.findViewById<View>(R.id.loginScrollOverlayTopImage)?.visibility = View.GONE
        animator.blinkAndTranslate(view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayBottom).findViewById(R.id.loginScrollOverlayBottomImage))
        animator.blink(view!!.findViewById<LinearLayout>(R.id.loginScrollOverlayBottom).findViewById(R.id.loginScrollOverlayText))
    }

    /**
     * Back first collapses a visible password field and consumes the event. Only otherwise is it
     * passed on to the base fragment.
     */
    override fun onBackPressed(): Boolean {
        return when {
            loginView?.isPasswordFieldVisible == true -> {
                loginView?.setPasswordFieldVisibility(false)
                true
            }
            else -> super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the progress dialog so it does not remain when the screen is paused.
        hideProgress()
    }

    override fun showProgress() {
        // Edit views are disabled on every call, even when a dialog is already present.
        loginView?.disableEditViews()

        if (progress?.dialog == null) {
            progress?.show(childFragmentManager, "ProgressDialog")
            // Runs the show transaction at once so the dialog exists before returning. A second
            // call then finds it non-null and does not show it again.
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun hideProgress() {
        // Dismisses only a dialog that exists and is showing. A progress fragment that was never
        // shown is left alone.
        if (progress?.dialog != null && progress!!.dialog.isShowing) {
            progress?.dismiss()
        }
    }

    override fun replaceFragment(fragment: BaseAuthFragment) {
        authActivity.replaceFragment(fragment)
    }

    override fun openRegistrationFragment(firstName: String, lastName: String, loginField: String) {
        replaceFragment(RegistrationFragment.newInstance(firstName, lastName, loginField))
    }

    override fun openOktaFragment(loginField: String, url: String) {
        replaceFragment(OktaFragment.newInstance(loginField, url))
    }

    /**
     * The argument is a dialog tag. Only four tags are handled, and any other tag does nothing.
     */
    override fun showDialog(dialog: String) {
        when (dialog) {
            InactivateUserDialog.TAG -> {
                InactivateUserDialog.prepare(loginView?.loginField!!).show(childFragmentManager, BaseDialog.TAG)
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_inactive_user_screen"))
            }

            NewUserTosFragment.TAG -> {
                // Nothing is shown while the fragment has no activity.
                activity?.let {
                    val fragment = NewUserTosFragment.newInstance(it, object : NewUserTosFragment.TosListener {
                        override fun onToSConfirm() {
                            val globalPreferences = GlobalPreferences.get()
                            val userPreferences = UserPreferences.get()

                            // On confirmation, a user already marked as logged in goes to
                            // MainTabActivity. Anyone else goes to NewUserActivity.
                            if (globalPreferences.isLoggedUser(userPreferences.getUserId())) {
                                navigateToActivity(MainTabActivity::class.java)
                            } else {
                                navigateToActivity(NewUserActivity::class.java)
                            }
                        }
                    })

                    fragment.show(childFragmentManager, NewUserTosFragment.TAG)
                }
            }

            // The dialog's single button retries by repeating the view's next action.
            NetworkErrorDialog.TAG -> NetworkErrorDialog.prepare().onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                override fun onButtonClick() {
                    loginView?.nextClick()
                }
            }).show(childFragmentManager, NetworkErrorDialog.TAG)

            AttemptFailedDialog.TAG -> AttemptFailedDialog.prepare().show(childFragmentManager, AttemptFailedDialog.TAG)
        }
    }

    override fun navigateToActivity(activity: Class<*>) {
        // Every navigation is logged as a login with auth type email, including the ToS-confirm
        // path.
        FranklyAnalytics.log(context, "login", Pair("auth_type", "email"))

        val preferences = UserPreferences.get()
        // Saves the current login field before leaving.
        preferences.setLoginField(loginView?.loginField)

        // finish runs before startActivity. overridePendingTransition is then applied to this
        // activity's exit and the new one's entry.
        this.activity?.finish()
        this.activity?.startActivity(Intent(this.activity, activity))
        this.activity?.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    /**
     * Always returns the hosting auth activity, which the view's subscriptions use as their
     * lifecycle owner.
     */
    override val lifeCycleOwner: AppCompatActivity
        get() = authActivity

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view.post defers the runnable until the UI thread handles the posted message, after this
        // callback returns.
        view.post(PreauthViewRunnable(this, view))

        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_preauth_screen"))
    }

    companion object {

        const val NEXT_STEP = "next_step"

        @JvmOverloads
        fun newInstance(loginField: String?, nextStep: Boolean = false): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            // A null login field is stored as null and later read back as "".
            args.putString("login_key", loginField)
            args.putBoolean(NEXT_STEP, nextStep)

            fragment.arguments = args
            return fragment
        }
    }
}
