/*
 * Shows a series of intro layouts in a full-screen, focusable popup, one layout per tap. The
 * companion show builds a transparent FrameLayout and passes it with the layout ids to the
 * constructor. The constructor's init displays the popup at once and shows the first page. Each
 * tap calls showNextPage, which replaces the frame's single child with the next inflated layout,
 * and dismisses the popup after the last one. createPageView fills in three known intro layouts
 * with content that depends on preferences or language, and logs a screen-open analytics event for
 * each of them.
 */
package com.sydania.ui.tutorials.intro

import android.content.Context
import android.graphics.Color
import android.support.annotation.LayoutRes
import android.support.v4.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.utils.LanguageUtils

class IntroPopup private constructor(private val context: Context, view: View, params: IntArray) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
    private val inflater: LayoutInflater
    /**
     * Starts at -1 so that the first showNextPage call, made from init, lands on index 0.
     */
    private var pageIndex = -1

    init {
        showAtLocation(view, Gravity.CENTER, 0, 0)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each tap on the popup advances to the next intro page
        contentView.setOnClickListener { showNextPage(params) }
        showNextPage(params)
    }

    fun showNextPage(params: IntArray) {
        // With three layout ids, the first three calls show pages 0, 1 and 2. The fourth call
        // raises the index to 3, fails the size check and dismisses the popup.
        pageIndex++

        if (params.size > pageIndex) {
            (contentView as ViewGroup).removeAllViews()
            (contentView as ViewGroup).addView(createPageView(inflater, params, pageIndex))
        } else {
            dismiss()
        }
    }

    private fun createPageView(inflater: LayoutInflater, params: IntArray, index: Int): View {
        val view = inflater.inflate(params[index], null)
        // Layouts other than the three matched here are shown as inflated, with no extra setup and
        // no analytics event.
        if (params[index] == R.layout.view_intro_tabs) {
            val container = view.findViewById<LinearLayout>(com.jalnorio.frankly.R.id.introKnowledgeContainer)
            val preferences = UserPreferences.get()
            // When contentDisabled is set, the knowledge container is hidden and the bubble uses
            // the three-tab text instead of the four-tab one.
            container.visibility = if (preferences.contentDisabled) View.GONE else View.VISIBLE
            val bubbleText = view.findViewById<TextView>(com.jalnorio.frankly.R.id.tutorialIntroBubbleText)
            bubbleText.text = if (preferences.contentDisabled) context.resources.getString(R.string.cmn_tutorial_bubble_text_start_3tabs) else context.resources.getString(R.string.cmn_tutorial_bubble_text_start_4tabs)
            FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "tutorials_questions_list_screen"))
        } else if (params[index] == R.layout.view_intro_question) {
            val image = view.findViewById<ImageView>(com.jalnorio.frankly.R.id.tutorialIntroQuestionImage)
            // Only the language "sv" gets the sw drawable; every other language gets the en
            // drawable.
            image.setImageResource(if (LanguageUtils.getLanguage() == "sv") R.drawable.ic_intro2_sw else R.drawable.ic_intro2_en)
            FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "tutorials_question_info_screen"))
        } else if (params[index] == R.layout.view_intro_insight) {
            val image = view.findViewById<ImageView>(com.jalnorio.frankly.R.id.tutorialIntroInsightImage)
            image.setImageResource(if (LanguageUtils.getLanguage() == "sv") R.drawable.ic_intro3_sw else R.drawable.ic_intro3_en)
            FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "tutorials_insights_screen"))
        }
        return view
    }

    companion object {
        @JvmStatic
        fun show(context: Context, @LayoutRes vararg params: Int) {
            val contentView = FrameLayout(context)
            contentView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            contentView.setBackgroundColor(Color.TRANSPARENT)
            IntroPopup(context, contentView, params)
        }
    }
}
