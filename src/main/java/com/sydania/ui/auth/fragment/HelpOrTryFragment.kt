/*
 * Shows either a help screen or a demo-booking screen for a login that wasn't recognized, picked
 * by the type passed to newInstance. newInstance stores the type and login in the arguments,
 * onCreateView reads them back, and onViewCreated then wires the visible container's buttons to
 * open a URL or an email chooser. Back, from the system button or the thanks button, returns to
 * NotRecognizedEmailFragment with the same login, so that login must be non-null by then.
 */
package com.sydania.ui.auth.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.andfrankly.app.R
import com.jalnorio.frankly.BuildConfig
import com.sydania.extensions.gone
import com.sydania.extensions.visible
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.utils.GlobalConstants

import kotlinx.android.synthetic.main.fragment_auth_help_or_try.*
import kotlinx.android.synthetic.main.fragment_auth_help_or_try.view.*

class HelpOrTryFragment : BaseAuthFragment() {

    // Starts at 0 (help screen) until onCreateView reads the arguments; it is nullable because a
    // missing arguments bundle yields null there.
    var type: Int? = 0
    var loginField: String? = null

    companion object {

        private val TYPE_KEY = "type_key"
        private val LOGIN_FIELD_KEY = "login_key"

        fun newInstance(loginField: String?, type: Int) : HelpOrTryFragment {
            val fragment = HelpOrTryFragment()

            with(Bundle()) {
                putInt(TYPE_KEY, type)
                putString(LOGIN_FIELD_KEY, loginField)
                fragment.arguments = this
            }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_auth_help_or_try, container, false)

        // With no arguments both fields become null; a missing key gives type 0, and a null login
        // stored by newInstance comes back as an empty string.
        type = arguments?.getInt(TYPE_KEY, 0)
        loginField = arguments?.getString(LOGIN_FIELD_KEY, "")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_help_screen"))
    }

    // Replaces this screen instead of popping it, using left_in/right_out so it looks like a step
    // back, and returns true to signal the press was handled.
    override fun onBackPressed(): Boolean {
        authActivity.replaceFragment(
                NotRecognizedEmailFragment.newInstance(loginField!!),
                R.anim.left_in,
                R.anim.right_out)
        return true
    }

    private fun setupViews() {
        thanksButton.setOnClickListener {
            onBackPressed()
        }

        // Type 2 shows the demo booking screen, any other type the help screen
        when (if (type == null) 0 else type) {
            2 -> {
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_book_demo_screen"))
                tryContainer.visibility = View.VISIBLE
                tryContainer.tryFirstButton.setOnClickListener { openUrl(Config.TRY_FIRST_URL) }
                tryContainer.trySecondButton.setOnClickListener { sendEmail() }
                tryContainer.trySecondTitle.contentDescription = getString(R.string.cmn_auth_try_second_title) +
                        getString(R.string.cmn_auth_try_second_button) +
                        getString(R.string.cmn_auth_try_second_text)
                // In the Chinese flavor both try buttons are hidden, leaving only the texts.
                if (BuildConfig.FLAVOR == GlobalConstants.FLAVOR_CHINESE) {
                    tryContainer.tryFirstButton.gone()
                    tryContainer.trySecondButton.gone()
                }
            }

            else -> {
                helpContainer.visible()
                helpContainer.helpSecondButton.setOnClickListener { sendEmail() }
                if (BuildConfig.FLAVOR == GlobalConstants.FLAVOR_CHINESE) {
                    helpContainer.helpSecondButton.gone()
                }
            }
        }
    }

    private fun openUrl(url: String) {
        startActivity(
                Intent.createChooser(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                        resources.getString(R.string.and_dialogs_open_in)))
    }

    // The recipient comes from the and_auth_help_second_button string, the subject is left empty,
    // and the user picks the mail app from a chooser.
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                authActivity.getString(R.string.and_auth_help_second_button), null))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        startActivity(Intent.createChooser(intent, resources.getString(R.string.and_dialogs_open_in)))
    }
}
