/*
 * Builds the feedback form: a top bar, an info text, a category dropdown, a text field with a
 * length counter, and buttons to clear and send. All wiring happens once in setUpViews, called
 * from the second init block after the layout is added. The chosen category is kept in
 * selectedType, and the typed text is read only when send is tapped, then both go to the
 * presenter. showRequestError and showSuccessDialog report a send result through a toast or a
 * dialog.
 */
package com.sydania.ui.settings.view

import android.content.Context
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.andfrankly.app.R
import com.sydania.extensions.afterTextChanged
import com.sydania.extensions.gone
import com.sydania.extensions.showToast
import com.sydania.extensions.visible
import com.sydania.model.TopBarData
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.view.BaseControlView
import com.sydania.ui.view.TopBar

class FeedbackSettingsView(context: Context, private val presenter: SettingsPresenter?) : BaseControlView(context, null) {
  /**
   * Set to the first category inside setUpViews before any handler can run, so reading this
   * lateinit on send never throws.
   */
  private lateinit var selectedType: String
  /**
   * Declared above the init blocks because Kotlin runs property initializers and init blocks in
   * order, and setUpViews reads it; here it only feeds the counter text.
   */
  private val maxLength = 1500
  init {
    this.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
  }
  /**
   * Initialized between the two init blocks, so it already exists when the second one adds it.
   */
  private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_feedback, null)

  init {
    addView(rootView)
    setUpViews()
  }

  private fun setUpViews() {
    findViewById<TopBar>(R.id.topBar).setData(
      TopBarData.builder("childView")
        .setTitle(context.resources.getString(R.string.cmn_settings_feedback))
        .setBackButtonListener { presenter?.goBack() }
        .build()
    )

    findViewById<TextView>(R.id.feedbackWordCounter).text = "0/$maxLength"

    findViewById<TextView>(R.id.feedbackText).visible()
    findViewById<LinearLayout>(R.id.feedbackActionContainer).gone()

    // The field starts unfocusable so the keyboard does not open by itself; the click handler
    // further down makes it focusable on tap.
    findViewById<EditText>(R.id.feedbackEditText).apply {
      isFocusable = false
      isFocusableInTouchMode = false
      afterTextChanged {
        // Counts characters, not words; for example, 12 typed characters show as 12/1500.
        val length = it?.length ?: 0
        this@FeedbackSettingsView.findViewById<TextView>(R.id.feedbackWordCounter).text = "$length/$maxLength"
      }
      imeOptions = EditorInfo.IME_ACTION_DONE
      setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
      // On Done the keyboard is hidden and true consumes the action; any other action returns
      // false and gets default handling.
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.hideSoftInputFromWindow(windowToken, 0)
          true
        } else {
          false
        }
      }
    }

    // The top bar height in pixels, used both to narrow the dropdown popup and to shift it down.
    val dropdownOffsetInPx = context.resources.getDimension(R.dimen.top_bar_height).toInt()

    // The array must not be empty, since items[0] is read right away for the label and the default
    // category.
    val items = resources.getStringArray(R.array.feedback_items)
      findViewById<TextView>(R.id.feedbackDropdown).text = items[0]

      findViewById<TextView>(R.id.feedbackText).movementMethod = LinkMovementMethod.getInstance()
      // Every occurrence of the marker text is wrapped in a font tag and the result parsed as
      // HTML, so the marker shows in that color.
      resources.getString(R.string.cmn_settings_submit_feedback_usage_info)
        .replace(
          "&frankly",
          "<font color=#D8556D>&frankly</font>"
        ).also { textWithLink->
          findViewById<TextView>(R.id.feedbackText).text = Html.fromHtml(textWithLink)
        }

      selectedType = items[0]
      ImageView(context).setImageResource(R.drawable.bugg_icon)

      findViewById<EditText>(R.id.feedbackEditText).setOnClickListener {
        it.isFocusable = true
        it.isFocusableInTouchMode = true
        it.requestFocus()
        context?.let { ctx ->
          (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, 0)
        }
      }

      findViewById<TextView>(R.id.feedbackDropdown).setOnClickListener {
        ListPopupWindow(context).apply {
          anchorView = it
          // For example, a 900 px anchor with a 150 px top bar gives a 750 px popup placed 150 px
          // lower.
          width = it.width - dropdownOffsetInPx
          verticalOffset = dropdownOffsetInPx
          setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
          // Picking an item updates both the stored category and the dropdown label, then closes
          // the popup.
          setOnItemClickListener { _, _, position, _ ->
            selectedType = items[position]
            (it as? TextView)?.text = items[position]
            dismiss()
          }
        }.show()
      }

      findViewById<ImageView>(R.id.feedbackRemove).setOnClickListener {
        findViewById<EditText>(R.id.feedbackEditText).setText("")
      }

      findViewById<ImageView>(R.id.feedbackSend).setOnClickListener {
        // Sends whatever text is present, even an empty string; with a null presenter the tap does
        // nothing.
        val message = findViewById<EditText>(R.id.feedbackEditText).text.toString()
        presenter?.sendFeedback(selectedType, message)
      }
  }

  /**
   * Back arrives here before the keyboard consumes it. A focused field is made unfocusable again,
   * so the next tap must refocus it through the click handler. The event is still passed on.
   */
  override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
      with(findViewById<EditText>(R.id.feedbackEditText)) {
        if (this.isFocused) {
          this.isFocusable = false
          this.isFocusableInTouchMode = false
        }
      }
    }
    return super.dispatchKeyEventPreIme(event)
  }

  fun showRequestError() {
    context?.showToast(resources.getString(R.string.cmn_questions_failure_state_title))
  }

  fun showSuccessDialog() {
    if (context != null) {
      // The field is emptied before the dialog opens; the OK button has no listener and only
      // closes the dialog.
      findViewById<EditText>(R.id.feedbackEditText).setText("")
     AlertDialog.Builder(context, R.style.FeedbackDialogTheme)
        .setMessage(R.string.cmn_olddesign_bug_reported_subtitle)
        .setPositiveButton(R.string.cmn_general_ok, null)
        .show()
    }
  }
}
