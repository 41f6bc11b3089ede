/*
 * Runs the new-user flow in a view pager: a start page, one onboarding page, a settings page and a
 * terms page, with back and next buttons and a dot indicator. The same fragments list is handed to
 * the pager adapter, so the adapter and the page-change listener both read its current size.
 * Confirming the terms empties that list and adds one final page. The pager is then rebuilt around
 * that page and the navigation controls are hidden.
 */
package com.sydania.ui.tutorials.newuser

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.andfrankly.app.R
import com.sydania.extensions.gone
import com.sydania.model.tutorial.TutorialItem
import com.sydania.ui.base.VerticalActivity
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.sydania.ui.tutorials.TutorialPagerAdapter
import com.sydania.ui.tutorials.onboarding.OnBoardingFragment
import kotlinx.android.synthetic.main.activity_tutorial.*

class NewUserActivity : VerticalActivity() {

    // Shared by reference with both pager adapters; onToSConfirm and showLatestFragment change it
    // in place.
    internal var fragments: MutableList<BaseTutorialFragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        fragments.add(NewUserStartFragment.newInstance(this))
        val tutorialOnBoarding1 = TutorialItem.builder()
                .setBg(R.drawable.tutorial_bg_hand)
                .setBgColor(resources.getColor(R.color.tutorial_bg_color_2))
                .setHeader(getString(R.string.cmn_onboard_header_1))
                .setTitle(getString(R.string.cmn_onboard_title_1))
                .setSubtitle(getString(R.string.cmn_onboard_subtitle_1))
                .build()
        fragments.add(OnBoardingFragment.getInstance(tutorialOnBoarding1))
        fragments.add(NewUserSettingFragment.newInstance(this))
        fragments.add(NewUserTosFragment.newInstance(this, false, object : NewUserTosFragment.TosListener {
            override fun onToSConfirm() {
                // Clearing must come before showLatestFragment appends the final page, so that the
                // list ends up holding exactly one fragment.
                fragments.clear()
                showLatestFragment()
            }
        }))
        tutorialViewPager.adapter = TutorialPagerAdapter(supportFragmentManager, fragments)
        tutorialViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first page uses white dots and an action-colored next button. Later pages
                // switch to half-transparent white dots and a white next button.
                tutorialIndicator.setDisableColor(if (position == 0) resources.getColor(R.color.white) else resources.getColor(R.color.half_transparent_white))
                tutorialLeft.visibility = if (position == 0) View.GONE else View.VISIBLE
                tutorialRight.setTextColor(if (position == 0) resources.getColor(R.color.question_action_color) else resources.getColor(R.color.white))
                // Next is hidden on the last page: with four fragments, positions 0 to 2 show it
                // and position 3 hides it.
                tutorialRight.visibility = if (fragments.size - 1 > position) View.VISIBLE else View.GONE
            }
        })
        // These starting values match what onPageSelected sets for position 0, because the
        // listener is not called for the page shown first.
        tutorialIndicator.setDisableColor(resources.getColor(R.color.white))
        tutorialIndicator.setViewPager(tutorialViewPager, fragments.size)
        tutorialIndicator.setDotMargin(resources.getDimension(R.dimen.base_10dp).toInt())
        tutorialLeft.gone()
        tutorialLeft.text = getString(R.string.and_general_back_with_insets)
        tutorialLeft.setOnClickListener { tutorialViewPager.currentItem = tutorialViewPager.currentItem - 1 }
        tutorialRight.setTextColor(resources.getColor(R.color.question_action_color))
        tutorialRight.setOnClickListener { tutorialViewPager.currentItem = tutorialViewPager.currentItem + 1 }
    }

    private fun showLatestFragment() {
        tutorialIndicator.gone()
        tutorialLeft.gone()
        tutorialRight.gone()
        val tutorialUpgradeUser2 = TutorialItem.builder()
                .setBg(R.drawable.tutorial_bg_afro)
                .setBgColor(resources.getColor(R.color.tutorial_bg_color_5))
                .setHeader(getString(R.string.cmn_upgradeuser_header_2))
                .setTitle(getString(R.string.cmn_upgradeuser_title_2))
                .build()
        fragments.add(NewUserLatestFragment.newInstance(tutorialUpgradeUser2))
        // The old listener is removed, so page changes no longer adjust the indicator or the
        // buttons hidden above.
        tutorialViewPager.clearOnPageChangeListeners()
        tutorialViewPager.removeAllViews()
        tutorialViewPager.adapter = null
        tutorialViewPager.adapter = TutorialPagerAdapter(supportFragmentManager, fragments)
    }
}
