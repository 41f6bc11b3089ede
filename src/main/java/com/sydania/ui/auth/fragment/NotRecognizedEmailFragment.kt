/*
 * Tells the user the entered login wasn't recognized and offers two cards, help and book a demo,
 * which open HelpOrTryFragment with type 0 or 2. setupViews fills both cards, then shows the login
 * in a disabled, centred field, and after 800 ms on the main looper shows the error and restores
 * the field's normal layout. onDestroyView clears the handler so the delayed step never runs
 * against a destroyed view. Back returns to LoginFragment with the same login.
 */
package com.sydania.ui.auth.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.andfrankly.app.R
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.auth.fragment.login.LoginFragment

import kotlinx.android.synthetic.main.fragment_auth_not_recognized_mail.*

class NotRecognizedEmailFragment : BaseAuthFragment() {

    companion object {
        private const val LOGIN_KEY = "login_key"

        fun newInstance(loginField: String) : NotRecognizedEmailFragment {
            val fragment = NotRecognizedEmailFragment()
            val bundle = Bundle()
            bundle.putString(LOGIN_KEY, loginField)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var loginField: String? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        // Passing null removes every pending callback and message, so the delayed reveal cannot
        // touch the views after they are gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_auth_not_recognized_mail, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_not_recognized_screen"))
        setupViews()
    }

    override fun onBackPressed(): Boolean {
        authActivity.replaceFragment(
                LoginFragment.newInstance(loginField, false),
                R.anim.left_in,
                R.anim.right_out)
        return true
    }

    private fun setupViews() {
        (notRecoHelpContainer as ViewGroup).setupHelpItem(
                resources.getString(R.string.cmn_auth_not_recognized_help_top_text),
                resources.getString(R.string.cmn_auth_not_recognized_help_bottom_text),
                ResourcesCompat.getColor(resources, R.color.auth_help_gradient_start, null),
                ResourcesCompat.getColor(resources, R.color.auth_help_gradient_end, null))

        (notRecoTryContainer as ViewGroup).setupHelpItem(
                resources.getString(R.string.cmn_auth_not_recognized_try_top_text),
                resources.getString(R.string.cmn_auth_not_recognized_try_bottom_text),
                ResourcesCompat.getColor(resources, R.color.auth_try_gradient_start, null),
                ResourcesCompat.getColor(resources, R.color.auth_try_gradient_end, null))

        notRecognizedBackButton.setOnClickListener { onBackPressed() }
        // Read before any card listener can fire, so every click below sees the argument value; it
        // is null when there are no arguments.
        loginField = arguments?.getString(LOGIN_KEY)
        notRecoHelpContainer.setOnClickListener {
            FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_not_recognized_help_screen"))
            authActivity.replaceFragment(
                    HelpOrTryFragment.newInstance(loginField, 0),
                    R.anim.left_in,
                    R.anim.right_out)
        }
        notRecoTryContainer.setOnClickListener {
            FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "auth_not_recognized_book_demo_screen"))
            // Type 2 opens the demo booking screen
            authActivity.replaceFragment(
                    HelpOrTryFragment.newInstance(loginField, 2),
                    R.anim.left_in,
                    R.anim.right_out)
        }
        // Shows the login read-only and centred, with the login also as the accessibility label.
        notRecoEmail.apply {
            editText?.setText(loginField)
            editText?.gravity = Gravity.CENTER
            editText?.isEnabled = false
            contentDescription = loginField
            bg.alpha = 0
            empty()
        }
        // After 800 ms the error message is set and the field gets focus, the
        // auth_edit_view_height dimension as its height and default gravity, switching from the
        // centred preview to the normal field layout.
        handler.postDelayed({
            notRecoEmail.apply {
                bg.alpha = 255
                error(resources.getString(R.string.cmn_auth_not_recognized))

                with(editText) {
                    this?.requestFocus();
                    val params = editText?.layoutParams

                    // getDimension returns pixels as a float; toInt truncates it, so 47.5 becomes
                    // 47.
                    params?.height = resources.getDimension(R.dimen.auth_edit_view_height).toInt()
                    editText?.layoutParams = params
                    this?.gravity = Gravity.NO_GRAVITY
                }
            }
        }, 800L)

    }

    // Fills a help/try card with its texts and a left-to-right gradient background
    private fun ViewGroup.setupHelpItem(title: String, text: String, startColor: Int, endColor: Int) {
        // Looked up inside this card only, so both cards can use the same item ids.
        val vTitle = findViewById<TextView>(R.id.item_title)
        val vText = findViewById<TextView>(R.id.item_text)
        val vBackground = findViewById<ImageView>(R.id.item_background)

        val orientation = GradientDrawable.Orientation.LEFT_RIGHT
        val colors = intArrayOf(
                startColor,
                endColor
        )

        val gradient = GradientDrawable(orientation, colors)
        // Qualified with the fragment because inside this ViewGroup extension a bare resources
        // would resolve to the view's own.
        gradient.cornerRadius = this@NotRecognizedEmailFragment.resources.getDimension(R.dimen.question_corners)
        vBackground.background = gradient
        vTitle.text = title
        vText.text = text

        // Title, text and the button suffix are joined with no separator, so screen readers read
        // one label for the whole card.
        this.contentDescription = title + text + getString(R.string.and_accessibility_button)
    }
}
