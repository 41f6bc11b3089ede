/*
 * Shows the opening page of the new-user tutorial: a welcome header, a title and, when one is set,
 * the company logo. newInstance(context) builds the TutorialItem from resources plus the logo
 * address kept in UserPreferences, and newInstance(item) attaches it with setData. onViewCreated
 * paints the page from that item and logs an open_screen event. The fragment also overrides
 * indicatorColor with the question action color.
 */
package com.sydania.ui.tutorials.newuser

import android.content.Context
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.model.tutorial.TutorialItem
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_tutorial_start.*

class NewUserStartFragment : BaseTutorialFragment() {

    // Falls back to 0 when the fragment has no context, for example before it is attached or after
    // it is detached.
    override val indicatorColor: Int
        get() = context?.resources?.getColor(R.color.question_action_color) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item, nothing is bound and no analytics event is logged, so the inflated
        // layout stays as it is.
        if (item == null) {
            return
        }
        tutorialRoot.setBackgroundColor(item.bgColor)
        Picasso.get().load(item.bgImage).fit().centerCrop().into(tutorialBg)
        tutorialHeader.setText(item.headerText)
        tutorialTitle.setText(item.titleText)
        // The logo is loaded only for a non-null, non-empty address; otherwise the image view
        // keeps whatever the layout gives it.
        if (!item.titleImageUrl.isNullOrEmpty()) {
            Picasso.get().load(item.titleImageUrl).into(tutorialCompanyImage)
        }
        // A value of 0 means no color was given, so the layout's own text color is kept; the title
        // color check below works the same way.
        if (item.headerColor != 0) {
            tutorialHeader.setTextColor(item.headerColor)
        }
        if (item.titleColor != 0) {
            tutorialTitle.setTextColor(item.titleColor)
        }
        FranklyAnalytics.log(getContext(), "open_screen",
                Pair("screen_name", "onboarding_intro_screen"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(context: Context): NewUserStartFragment {
            val item = TutorialItem.builder()
                    .setBg(R.drawable.tutorial_bg_four)
                    .setBgColor(context.resources.getColor(R.color.tutorial_bg_color_1))
                    .setHeader(context.getString(R.string.cmn_upgradeuser_welcome))
                    .setHeaderContentDescription(context.getString(R.string.cmn_authold_welcome_message))
                    .setHeaderColor(context.resources.getColor(R.color.question_action_color))
                    .setTitle(context.getString(R.string.cmn_onboard_title_0))
                    .setTitleImage(UserPreferences.get().companyLogo)
                    .build()
            return newInstance(item)
        }

        fun newInstance(item: TutorialItem): NewUserStartFragment {
            val fragment = NewUserStartFragment()
            fragment.setData(item)
            return fragment
        }
    }

}
