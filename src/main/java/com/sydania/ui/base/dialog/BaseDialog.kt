/*
 * Provides the shared frame for full-screen dialogs: a frameless, transparent window with a dimmed
 * background image, a card that subclasses fill through init, and an optional cellar button. The
 * lifecycle runs in this order: onCreate sets the style, onCreateView inflates the base layout,
 * binds cellarButton and hands the card to init, onViewCreated wires the clicks, and onResume
 * fades in the background. Clicks and dismissal are reported to the optional listener. show
 * commits its transaction even after state has been saved.
 */
package com.sydania.ui.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.andfrankly.app.R

abstract class BaseDialog : DialogFragment(), View.OnClickListener {

    companion object {
        var TAG: String = BaseDialog::class.java.simpleName
    }

    interface BaseDialogListener {
        fun onDialogSecondaryButtonClick()
        fun onDialogCellarButtonClick()
        fun onDialogButtonClick()
        fun onDialogDismiss()
    }

    interface SingleButtonClickListener {
        fun onButtonClick()
    }

    /**
     * Assigned in onCreateView, so calling manageCellarButton before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cellarButton: Button

    /**
     * Optional; every callback goes through a safe call, so a null listener simply skips
     * notification.
     */
    var listener: BaseDialogListener? = null
    var singleButtonClickListener: SingleButtonClickListener? = null

    abstract fun init(inflater: LayoutInflater, root: ViewGroup)

    fun manageCellarButton(isVisible: Boolean) {
        cellarButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shared handler for the background, the cellar button and any view a subclass registers. Ids
     * with no branch here, such as the card container, do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialogBg -> dismiss()
            R.id.dialogCellarButton -> {
                dismiss()
                listener?.let { it.onDialogCellarButtonClick() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own background and card
        // are visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_base, root, false)
        cellarButton = view.findViewById(R.id.dialogCellarButton)
        val container: CardView = view.findViewById(R.id.dialogContainer)
        // Subclasses inflate their body into the card here, so any state they read (message,
        // email) must be set before the view is created.
        init(inflater, container)
        return view
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        listener?.let { it.onDialogDismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Each time the dialog resumes, this fades the background image from its layout alpha to
        // 0.8 over 500 ms. view!! relies on onCreateView having returned a view.
        view!!.findViewById<ImageView>(R.id.dialogBg).animate().alpha(0.8F)
                .duration = 500
    }

    /**
     * Stores the listener and returns this, so the call can be chained after a prepare call.
     */
    fun onSingleButtonClick(singleButtonListener: SingleButtonClickListener): BaseDialog {
        singleButtonClickListener = singleButtonListener
        return this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.dialogBg).setOnClickListener(this)
        cellarButton.setOnClickListener(this)
    }

    /**
     * The general error body: the message, and the rounded footer as the one button. Returns the
     * button.
     */
    fun showMessage(inflater: LayoutInflater, root: ViewGroup, message: Int, button: Int, onClick: View.OnClickListener): TextView {
        // Inflating with a root attaches the layout to root and returns root, so the lookups below
        // search the whole card.
        val container = inflater.inflate(R.layout.dialog_general_error, root)
        val bottomBar = container.findViewById<TextView>(R.id.dialogBottomView)
        roundFooter(bottomBar, resources.getColor(R.color.bottom_bar_selected))
        bottomBar.setText(button)
        bottomBar.setOnClickListener(onClick)
        container.findViewById<TextView>(R.id.generalErrorTextMessage).setText(message)
        return bottomBar
    }

    // Rounds only the bottom corners of the footer
    fun roundFooter(footer: View, color: Int) {
        val shape = GradientDrawable()
        shape.setColor(color)
        // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. The four zeros keep the top corners square, and the last four round the
        // bottom corners by dialog_radius. An attached activity is required.
        shape.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F,
                activity!!.resources.getDimension(R.dimen.dialog_radius),
                activity!!.resources.getDimension(R.dimen.dialog_radius),
                activity!!.resources.getDimension(R.dimen.dialog_radius),
                activity!!.resources.getDimension(R.dimen.dialog_radius))
        footer.background = shape
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after onSaveInstanceState does
     * not throw. A null manager adds nothing, and an IllegalStateException from the transaction is
     * logged instead of propagated.
     */
    override fun show(manager: FragmentManager?, tag: String) {
        var transaction: FragmentTransaction? = null
        try {
            transaction = manager?.beginTransaction()
            transaction?.add(this, tag)
            transaction?.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e("BaseDialog", "IllegalStateException", e)
        }
    }

}
