/*
 * Serves a list of tutorial fragments to a state-saving view pager by position, and gives the page
 * indicator each page's indicatorColor.
 */
package com.sydania.ui.tutorials

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.sydania.ui.insight.IndicatorInterface

/**
 * The given list is kept by reference, and getCount reads its size on every call.
 */
class TutorialPagerAdapter(fragmentManager: FragmentManager, var list: List<BaseTutorialFragment> = mutableListOf()) : FragmentStatePagerAdapter(fragmentManager), IndicatorInterface {

    override fun getColor(position: Int): Int = list[position].indicatorColor

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]
}
