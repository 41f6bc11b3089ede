/*
 * A RelativeLayout that takes an EditText from its children, gives the whole view a rounded
 * bordered background and shows a text and icon action area beside the field. The view registers
 * itself as the EditText's text watcher and focus listener, and each EditText child added replaces
 * the stored editText. The state string is set by text changes (when no external listener is set)
 * or by done, warn, error, clear and empty. updateActionViews then draws the state and warnType
 * into the action views. Tapping the icon in CLEAR, or in a CROSS warning, empties the field.
 */
package com.sydania.ui.auth

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.support.annotation.StringDef
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.andfrankly.app.R
import com.jalnorio.frankly.util.InputValidator

class AuthEditView(context: Context,
                   attrs: AttributeSet?) : RelativeLayout(context, attrs), TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    var textListener: TextChangeListener? = null
    var focusListener: FocusChangeListener? = null
    private var background: GradientDrawable? = null
    var editText: EditText? = null
        private set
    private var actionText: TextView? = null
    private var actionImage: ImageView? = null
    var imeListener: AuthEditView.EditViewImeListener? = null

    /**
     * One of the Type strings, starting at EMPTY; updateActionViews draws it and onClick checks it
     * before clearing.
     */
    @Type
    private var state = EMPTY
    /**
     * Only drawn while state is WARNING; it is also compared with the too-weak string to decide
     * whether it is announced.
     */
    private var warningText: String = ""
    @WarnType
    private var warnType: String = RECTANGLE

    init {
        // The action views are found here at construction, before any XML children arrive through
        // addView.
        initViews()
    }

    private fun setEditText(child: EditText) {
        editText = child
        editText?.maxLines = 1
        editText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        editText?.setTextColor(resources.getColor(R.color.bottom_bar_selected))
        editText?.setHintTextColor(resources.getColor(R.color.login_grey_light))
        // Sets 16dp padding on the left and 8dp on the right, with none above or below.
        editText?.setPadding(resources.getDimension(R.dimen.base_16dp).toInt(), 0, resources.getDimension(R.dimen.base_8dp).toInt(), 0)
        editText?.setBackgroundColor(resources.getColor(R.color.transparent))
        // With this watcher in place, afterTextChanged drives the state from what the user types.
        editText?.addTextChangedListener(this)
        editText?.onFocusChangeListener = this
    }

    fun initViews() {
        View.inflate(context, R.layout.view_auth_edit_text, this)

        background = GradientDrawable()
        background?.shape = GradientDrawable.RECTANGLE
        // A radius far larger than half the view's height is clamped, giving fully rounded ends.
        background?.cornerRadius = 1000F
        background?.setColor(context.resources.getColor(R.color.half_transparent_white))
        background?.setStroke(3, context.resources.getColor(R.color.edittext_border))
        setBackground(background)
        actionText = findViewById(R.id.auth_edit_text_action_text)
        actionImage = findViewById(R.id.auth_edit_text_action_image)
        // Only the image gets the click listener; onClick still checks the id before clearing.
        actionImage?.setOnClickListener(this)

    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // An EditText child is placed left of the action container so its text does not run under
        // the action views; any other child is added unchanged.
        if (child is EditText) {
            val layoutParams = RelativeLayout.LayoutParams(params)
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.auth_edit_text_action_container)
            setEditText(child)
            super.addView(child, index, layoutParams)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * When an external listener is set, only the new text is passed on and the state is left for
     * the caller to manage. Otherwise an empty text gives EMPTY and any other text gives CLEAR.
     */
    override fun afterTextChanged(s: Editable) {
        if (null != textListener) {
            textListener?.onTextChanged(s.toString())
        } else {
            if (s.toString().isEmpty()) empty()
            else clear()

            updateActionViews()
        }

    }

    /**
     * The icon is first hidden from accessibility and the live region is turned off. Only CLEAR
     * and a CROSS warning make the icon accessible again, so no state inherits these settings from
     * the one before.
     */
    fun updateActionViews() {

        //default state
        actionImage?.contentDescription = null
        actionImage?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        actionText?.let { ViewCompat.setAccessibilityLiveRegion(it, ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE) }

        // Each branch sets visibility itself, so ERROR, which has no body, leaves the action views
        // as the previous state left them.
        when (state) {
            DONE -> {
                actionText?.visibility = View.GONE
                actionImage?.visibility = View.VISIBLE
                actionImage?.setImageDrawable(resources.getDrawable(R.drawable.ic_check_new))
                actionImage?.setColorFilter(ContextCompat.getColor(context, R.color.question_action_color), PorterDuff.Mode.MULTIPLY)
            }
            EMPTY -> {
                actionText?.visibility = View.GONE
                actionImage?.visibility = View.GONE
            }
            WARNING -> {
                actionText?.visibility = View.VISIBLE
                //announce error message as it comes
                if (warningText != resources.getString(R.string.cmn_auth_too_weak)) {
                    actionText?.let { ViewCompat.setAccessibilityLiveRegion(it, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE) }
                }
                actionText?.setText(warningText)
                actionText?.setTextColor(resources.getColor(R.color.yellow_text))


                // EMPTY_WARN and any other unknown type fall to else, leaving only the warning
                // text visible.
                when (warnType) {
                    RECTANGLE -> {
                        actionImage?.visibility = View.VISIBLE
                        actionImage?.setImageDrawable(resources.getDrawable(R.drawable.ic_alert_small))
                        actionImage?.setColorFilter(ContextCompat.getColor(context, R.color.yellow_text), PorterDuff.Mode.MULTIPLY)
                    }
                    CROSS -> {
                        actionImage?.visibility = View.VISIBLE
                        actionImage?.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel))
                        actionImage?.setColorFilter(ContextCompat.getColor(context, R.color.login_grey_light), PorterDuff.Mode.MULTIPLY)

                        actionImage?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        actionImage?.contentDescription = resources.getString(R.string.and_accessibility_clear_text)
                    }

                    else -> {
                        actionImage?.visibility = View.GONE
                    }
                }
            }
            ERROR -> {
            }

            CLEAR -> {
                actionText?.visibility = View.GONE
                actionImage?.visibility = View.VISIBLE
                actionImage?.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel))
                actionImage?.setColorFilter(ContextCompat.getColor(context, R.color.login_grey_light), PorterDuff.Mode.MULTIPLY)

                actionImage?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                actionImage?.contentDescription = resources.getString(R.string.and_accessibility_clear_text)
            }
        }
    }

    fun clear() {
        state = CLEAR
        updateActionViews()
    }

    /**
     * Picks the state from the current text: no text gives EMPTY, any text gives CLEAR.
     */
    fun clearOrEmpty() {
        if (TextUtils.isEmpty(editText?.text)) empty()
        else clear()
    }

    /**
     * The parent must be a LinearLayout or the cast throws; this sets 60dp side margins, and
     * expandMargins sets 10dp.
     */
    fun collapseMargins(context: Context) {
        val layoutParams = layoutParams
        (layoutParams as LinearLayout.LayoutParams).setMargins(context.resources.getDimension(R.dimen.base_60dp).toInt(), 0, context.resources.getDimension(R.dimen.base_60dp).toInt(), 0)
    }

    fun disable() {
        editText?.isFocusableInTouchMode = false
        editText?.isFocusable = false
    }

    /**
     * The back key is reported before the keyboard consumes it, and the event still goes on to
     * super for normal handling.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            imeListener?.onBackPressed()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    fun done() {
        state = DONE
        updateActionViews()
    }

    fun empty() {
        state = EMPTY
        updateActionViews()
    }

    fun enable() {
        editText?.isFocusableInTouchMode = true
        editText?.isFocusable = true

        // This runs 100 ms later on the Handler's thread, and editText must be set by then or the
        // !! throws. The password bit is set and then cleared, so the bit always ends up off. For
        // example, an inputType of TYPE_CLASS_TEXT with the password variation ends as plain
        // TYPE_CLASS_TEXT.
        Handler().postDelayed({
            // toggle the password variation on and then off again
            editText?.inputType = editText?.inputType!! or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
            editText?.inputType = editText?.inputType!!.and(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD.inv())
        }, 100)
    }

    /**
     * ERROR draws nothing new; it only stops the action views from changing until another state is
     * set.
     */
    fun error() {
        state = ERROR
        updateActionViews()
    }

    /**
     * Shows the message as a warning next to the field.
     */
    fun error(message: String) {
        warn(message)
    }

    fun expandMargins(context: Context) {
        val layoutParams = layoutParams
        (layoutParams as LinearLayout.LayoutParams).setMargins(context.resources.getDimension(R.dimen.base_10dp).toInt(), 0, context.resources.getDimension(R.dimen.base_10dp).toInt(), 0)
    }

    /**
     * Returns whatever background is current, which is the GradientDrawable from initViews unless
     * it has been replaced.
     */
    val bg: Drawable
        get() = getBackground()

    /**
     * Gives an empty string while no EditText child has been added.
     */
    val text: String
        get() = if (null != editText) editText!!.text.toString() else ""

    override fun onClick(v: View) {
        // Since && binds tighter than ||, this reads: the tap is on the image and the state is
        // CLEAR, or the state is WARNING with a CROSS icon.
        var shouldClear = v.id == R.id.auth_edit_text_action_image && (state == CLEAR || state == WARNING && warnType == CROSS)
        if (shouldClear) {
            editText?.setText("")
            // setText("") may already have set EMPTY through afterTextChanged, but calling empty()
            // here ensures it even when an external listener is set.
            empty()
        }

    }

    /**
     * Focus changes are only passed on and never change the state.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (null != focusListener) {
            focusListener?.onFocusChanged(hasFocus)
        }
    }

    fun setEditTextChangeListener(textListener: TextChangeListener) {

        this.textListener = textListener
    }

    fun setEditTextFocusChangeListener(focusListener: FocusChangeListener) {
        this.focusListener = focusListener
    }

    fun setEditTextGravity(gravity: Int) {
        editText?.gravity = gravity
    }


    /**
     * @param warningText warning text shown next to the field
     * @param showImage whether the alert icon is shown
     */
    @JvmOverloads
    fun warn(warningText: String = "", showImage: Boolean = true) {
        // showImage false maps to EMPTY_WARN, which shows the text with no icon.
        warn(warningText, if (showImage) RECTANGLE else EMPTY_WARN)
    }

    fun warnClearOrEmpty(warnIfNeeded: String) {
        // Non-empty text that InputValidator finds weak gets a CROSS warning whose icon clears the
        // field. Any other text falls back to clearOrEmpty.
        val shouldWarnCross = !TextUtils.isEmpty(text) && InputValidator.isWeak(text)
        if (shouldWarnCross) warn(warnIfNeeded, CROSS)
        else clearOrEmpty()
    }

    fun warnOrEmpty(warnIfNeeded: String) {
        val shouldWarn = !TextUtils.isEmpty(text) && InputValidator.isWeak(text)
        // Unlike warnClearOrEmpty, text that is not weak gives EMPTY even when text is present, so
        // no clear icon is shown.
        if (shouldWarn) warn(warnIfNeeded, EMPTY_WARN) else empty()
    }


    fun warn(warningText: String, warnType: String) {
        // All three fields are set before drawing because updateActionViews reads each of them.
        state = WARNING
        this.warningText = warningText
        this.warnType = warnType
        updateActionViews()
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    interface TextChangeListener {

        fun onTextChanged(text: String)
    }

    interface FocusChangeListener {

        fun onFocusChanged(hasFocus: Boolean)
    }

    interface EditViewImeListener {

        fun onBackPressed()
    }

    /**
     * Source-only StringDef, so the check runs only in lint and nothing is enforced at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(value = [DONE, EMPTY, WARNING, ERROR, CLEAR])
    annotation class Type

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(value = [RECTANGLE, CROSS, EMPTY])
    annotation class WarnType

    /**
     * Plain strings compared by equality in when, so two constants with the same value would be
     * treated as the same state.
     */
    companion object {
        const val EMPTY_WARN = "empty_warn"
        const val EMPTY = "empty"
        const val CLEAR = "clear"
        const val RECTANGLE = "rectangle"
        const val CROSS = "cross"
        const val DONE = "done"
        const val WARNING = "warning"
        const val ERROR = "error"
    }
}
