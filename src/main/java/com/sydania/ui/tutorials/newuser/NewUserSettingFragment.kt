/*
 * Shows one page of the new-user tutorial, the how-to step, filled from a TutorialItem.
 * newInstance(context) builds that item from drawable, color and string resources. It passes the
 * item to newInstance(item), which hands it over with setData. onViewCreated later reads it back
 * as item to paint the background color and image and set the header, then logs an open_screen
 * analytics event.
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
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.tutorials.BaseTutorialFragment
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_tutorial_setting.*

class NewUserSettingFragment : BaseTutorialFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialRoot.setBackgroundColor(item.bgColor)
        // fit() with centerCrop() scales the image to the view's measured size and crops what
        // overflows, so the image keeps its aspect ratio.
        Picasso.get().load(item.bgImage).fit().centerCrop().into(tutorialBg)
        tutorialHeader.setText(item.headerText)
        FranklyAnalytics.log(getContext(), "open_screen",
                Pair("screen_name", "onboarding_howto_screen"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(context: Context): NewUserSettingFragment {
            val item = TutorialItem.builder()
                    .setBg(R.drawable.tutorial_bg_chat)
                    .setBgColor(context.resources.getColor(R.color.tutorial_bg_color_3))
                    .setHeader(context.getString(R.string.cmn_onboarding_how_to_use))
                    .build()
            return newInstance(item)
        }

        /**
         * setData has to run before the view is created, because onViewCreated reads the item
         * without checking for null.
         */
        fun newInstance(item: TutorialItem): NewUserSettingFragment {
            val fragment = NewUserSettingFragment()
            fragment.setData(item)
            return fragment
        }
    }

}
