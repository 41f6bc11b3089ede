/*
 * Shows one onboarding tutorial page and then sends the user to the main tab screen. getInstance
 * passes the item in through setData before the fragment is shown. onViewCreated fills the views
 * from that item, or navigates straight away if no item is set. In both cases it logs an
 * open_screen analytics event.
 */
package com.sydania.ui.tutorials.onboarding

import android.content.Intent
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.model.tutorial.TutorialItem
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.MainTabActivity
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_tutorial_onboarding.*

class OnBoardingFragment : BaseTutorialFragment() {

    companion object {
        fun getInstance(item: TutorialItem): OnBoardingFragment {
            val fragment = OnBoardingFragment()
            fragment.setData(item)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copies the property into a local so that the null check smart-casts it inside the block.
        val item = item
        if (item != null) {
            tutorialRoot.setBackgroundColor(item.bgColor)
            Picasso.get().load(item.bgImage).fit().centerCrop().into(tutorialBg)
            tutorialHeader.text = item.headerText
            tutorialHeader.contentDescription = item.headerContentDescription
            tutorialTitle.text = item.titleText
            tutorialSubtitle.text = item.subtitleText
            // A colour of 0 means none was given, so the layout's own text colour is kept.
            if (item.headerColor != 0) {
                tutorialHeader.setTextColor(item.headerColor)
            }
            if (item.titleColor != 0) {
                tutorialTitle.setTextColor(item.titleColor)
            }
            if (item.subtitleColor != 0) {
                tutorialSubtitle.setTextColor(item.subtitleColor)
            }
            tutorialButton.visibility = if (item.isButtonEnable) View.VISIBLE else View.GONE
            tutorialButton.setOnClickListener { navigateToMain() }
        } else {
            // Without an item there is nothing to show, so the page is skipped.
            navigateToMain()
        }

        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "onboarding_description_screen"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun navigateToMain() {
        // Finishing the host activity stops the tutorial from staying behind the main screen on
        // the back stack.
        startActivity(Intent(activity, MainTabActivity::class.java))
        activity?.finish()
    }
}
