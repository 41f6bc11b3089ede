/*
 * Final page of the new-user flow. It fills its layout with the TutorialItem's background color
 * and image, header and title, logs a screen-open analytics event, and its button opens the main
 * tab screen. It is created through newInstance, which sets the item before the view is built.
 */
package com.sydania.ui.tutorials.newuser

import android.content.Intent
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.model.tutorial.TutorialItem
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.MainTabActivity
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.squareup.picasso.Picasso

class NewUserLatestFragment : BaseTutorialFragment() {

    companion object {
        /**
         * The item has to be set here because onViewCreated reads it unconditionally.
         */
        fun newInstance(item: TutorialItem): NewUserLatestFragment {
            val fragment = NewUserLatestFragment()
            fragment.setData(item)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_latest, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RelativeLayout>(com.jalnorio.frankly.R.id.tutorialRoot).setBackgroundColor(item.bgColor)
        // Picasso loads the background image and scales it to fill the image view, cropping
        // whatever overflows.
        Picasso.get().load(item.bgImage).fit().centerCrop().into(view.findViewById<ImageView>(com.jalnorio.frankly.R.id.tutorialBg))
        view.findViewById<TextView>(com.jalnorio.frankly.R.id.tutorialHeader).text = item.headerText
        view.findViewById<TextView>(com.jalnorio.frankly.R.id.tutorialTitle).text = item.titleText
        // A color of 0 means none was given, so the layout's own text color is kept.
        if (item.headerColor != 0) view.findViewById<TextView>(com.jalnorio.frankly.R.id.tutorialHeader).setTextColor(item.headerColor)
        if (item.titleColor != 0) view.findViewById<TextView>(com.jalnorio.frankly.R.id.tutorialTitle).setTextColor(item.titleColor)
        view.findViewById<Button>(com.jalnorio.frankly.R.id.tutorialButton).setOnClickListener { openMainActivity() }

        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "onboarding_ready_screen"))
    }

    fun openMainActivity() {
        // The host activity is finished after the main screen starts, so pressing back does not
        // return to the onboarding flow.
        startActivity(Intent(activity, MainTabActivity::class.java))
        activity?.finish()
    }
}
