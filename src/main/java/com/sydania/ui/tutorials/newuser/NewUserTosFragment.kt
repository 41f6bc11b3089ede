/*
 * Shows the terms-of-service page of the new-user tutorial, either as a step in the flow or as a
 * full-screen dialog. The factory methods build the TutorialItem and set the dialog flag, the item
 * and the TosListener before the view exists. onViewCreated then reads the flag to place the
 * confirm button, and the dialog from onCreateDialog reads it to block the back key. Each of the
 * three buttons gets a click listener object that receives this fragment. acceptTos and
 * openArticle are public methods acting on the fragment.
 */
package com.sydania.ui.tutorials.newuser

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.andfrankly.app.R
import com.sydania.api.domain.AuthInteractor
import com.sydania.extensions.visible
import com.sydania.model.tutorial.TutorialItem
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.base.ArticleActivity
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_tutorial_tos.*
import unnamed.TermsOpenClickListener
import unnamed.TermsUrlClickListener
import unnamed.TosConfirmClickListener

class NewUserTosFragment : BaseTutorialFragment() {

    internal var prefs: UserPreferences? = null
    @JvmField internal var dialog: Boolean = false
    @JvmField internal var listener: TosListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's own frame, and the app theme styles its content
        // instead of a dialog theme.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(context, theme) {
            override fun onBackPressed() {
                // In dialog mode the back key does nothing, so back cannot close the dialog;
                // outside dialog mode the default back handling runs.
                if (!dialog)
                    super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_tos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialRoot.setBackgroundColor(item.bgColor)
        Picasso.get().load(item.bgImage).fit().centerCrop().into(tutorialBg)
        tutorialHeader.setText(item.headerText)
        tutorialTitle.setText(item.titleText)
        tutorialSubtitle.setText(item.subtitleText)
        prefs = UserPreferences.get()
        // Null preferences, or a null or empty termsUrl, leave the company button and its
        // description as the layout sets them.
        if (prefs?.termsUrl?.isNotEmpty() == true) {
            tutorialButtonCompany.visible()
            tutorialCompanyDescription.visible()
        }
        // The cast holds only while tutorialConfirm sits in a RelativeLayout. The button is
        // centered in dialog mode and aligned right otherwise; addRule adds to the existing rules,
        // and reassigning layoutParams makes the view pick up the change.
        val params: RelativeLayout.LayoutParams = tutorialConfirm.layoutParams as RelativeLayout.LayoutParams
        if (dialog) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        tutorialConfirm.layoutParams = params
        tutorialConfirm.setOnClickListener(TosConfirmClickListener(this))
        tutorialButtonFrankly.setOnClickListener(TermsOpenClickListener(this))
        tutorialButtonCompany.setOnClickListener(TermsUrlClickListener(this))
        FranklyAnalytics.log(getContext(), "open_screen",
                Pair("screen_name", "onboarding_tos_screen"))
    }

    fun setDialog(dialog: Boolean) {
        this.dialog = dialog
    }

    fun setListener(listener: TosListener?) {
        this.listener = listener
    }

    fun acceptTos() {
        AuthInteractor.acceptToS()
    }

    /**
     * Opens ArticleActivity for the given category and article with sharing turned off; with no
     * context attached, nothing starts.
     */
    fun openArticle(category: String, article: String) {
        val i = Intent(context, ArticleActivity::class.java).apply {
            putExtra("article", article)
            putExtra("category", category)
            putExtra("show_share", false)
        }
        context?.startActivity(i)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        val TAG: String = NewUserTosFragment::class.java.simpleName

        /**
         * This short form always makes the dialog variant.
         */
        fun newInstance(context: Context, listener: TosListener) = newInstance(context, true, listener)

        fun newInstance(context: Context, isDialog: Boolean, listener: TosListener?): NewUserTosFragment {
            val item = TutorialItem.builder()
                    .setBg(R.drawable.tutorial_bg_lock)
                    .setBgColor(context.resources.getColor(R.color.tutorial_bg_color_4))
                    .setHeader(context.getString(R.string.cmn_auth_integrity))
                    .setTitle(context.getString(R.string.cmn_onboarding_tos_title))
                    .setSubtitle(context.getString(R.string.cmn_onboarding_tos_subtitle))
                    .build()
            return newInstance(item, isDialog, listener)
        }

        fun newInstance(item: TutorialItem, isDialog: Boolean, listener: TosListener?): NewUserTosFragment {
            val fragment = NewUserTosFragment()
            fragment.setDialog(isDialog)
            fragment.setData(item)
            fragment.setListener(listener)
            return fragment
        }

    }

    /**
     * Callback for confirming the terms; this fragment only stores it in listener.
     */
    interface TosListener {
        fun onToSConfirm()
    }

}
