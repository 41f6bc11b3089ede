/*
 * Supplies the main tab fragments to a pager and keeps them in a list so other code can reach each
 * tab directly. At construction, populateFragments builds the list from the content-disabled
 * preference: questions, insight, an optional knowledge tab, then settings. It records each tab's
 * index in the companion fields, which the typed getters and scrollTabs read. instantiateItem
 * swaps in whichever fragment the fragment manager actually attaches, so later calls reach the
 * live instance, and setPage records which tab popToRoot acts on.
 */
package com.sydania.ui.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import com.sydania.preferences.UserPreferences
import com.sydania.ui.BaseTabFragment
import com.sydania.ui.insight.InsightTabFragment
import com.sydania.ui.knowledge.KnowledgeTabFragment
import com.sydania.ui.questions.QuestionTabFragment
import com.sydania.ui.settings.SettingsTabFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Ordered tab list whose size is the page count, so every index lookup here assumes
     * populateFragments has already run.
     */
    private val fragments: MutableList<BaseTabFragment> = mutableListOf()
    private var isKnowledgeHidden = false

    private var currentPage: Int = 0

    init {
        populateFragments()
    }

    fun onBackPressed() {
    }

    fun popToRoot() {
        fragments[currentPage].popToRoot()
    }

    fun updateProfileImage() {
        fragments.forEach {
            it.updateProfileImage()
        }
    }

    /**
     * Clearing first keeps a repeated call from appending duplicate tabs. Indices count up as tabs
     * are added: with knowledge shown they are 0, 1, 2 and 3; with it hidden, settings takes 2 and
     * knowledgeFragment keeps whatever value it held before.
     */
    private fun populateFragments() {
        fragments.clear()
        val prefs = UserPreferences.get()
        isKnowledgeHidden = prefs.getContentDisabled()

        var i = 0
        fragments.add(QuestionTabFragment())
        questionFragment = i++
        fragments.add(InsightTabFragment())
        insightFragment = i++
        if (!isKnowledgeHidden) {
            fragments.add(KnowledgeTabFragment())
            knowledgeFragment = i++
        }
        fragments.add(SettingsTabFragment())
        settingsFragment = i
        // Tells the pager that the set of pages has changed, since the list was rebuilt.
        notifyDataSetChanged()
    }

    fun getQuestionFragment(): QuestionTabFragment {
        return fragments[questionFragment] as QuestionTabFragment
    }

    fun getInsightFragment(): InsightTabFragment? {
        return fragments[insightFragment] as? InsightTabFragment
    }

    fun getKnowledgeFragment(): KnowledgeTabFragment? {
        return fragments[knowledgeFragment] as? KnowledgeTabFragment
    }

    fun getSettingFragment(): SettingsTabFragment? {
        return fragments[settingsFragment] as? SettingsTabFragment
    }


    /**
     * An out-of-range position falls back to the first tab instead of throwing.
     */
    operator fun get(pos: Int): BaseTabFragment {
        return if (pos < fragments.size) {
            fragments[pos]
        } else {
            fragments[0]
        }
    }

    fun setPage(page: Int) {
        currentPage = page
    }

    fun isKnowledgeHidden():Boolean{
        return isKnowledgeHidden
    }
    /**
     * Maps a failure type to the tab that handles it: "general" yields null and any unlisted type
     * throws.
     */
    fun getFragmentByError(type: String): BaseTabFragment? =
            when(type) {
                "setting_language" -> { getSettingFragment() }
                "insight" -> { getInsightFragment()}
                "general" -> { null }
                else -> { throw RuntimeException("Can't handle Failure event. Check getFragmentByError method") }
            }

    /**
     * For position p and offset o, tab p gets 1 - o and tab p + 1 gets o; for example, p = 1 and o
     * = 0.25 give insight 0.75 and the third tab 0.25. A position that matches no branch, such as
     * the settings index, does nothing.
     */
    fun scrollTabs(position: Int, positionOffset: Float) {
        if(position < fragments.size) {
            when (position) {
                questionFragment -> {
                    get(0).onTabScroll(1f - positionOffset)
                    get(1).onTabScroll(positionOffset)
                }
                insightFragment -> {
                    get(1).onTabScroll(1f - positionOffset)
                    get(2).onTabScroll(positionOffset)
                }
                knowledgeFragment -> {
                    get(2).onTabScroll(1f - positionOffset)
                    get(3).onTabScroll(positionOffset)
                }
            }
        }
    }


    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The fragment manager can return an already attached fragment instead of calling getItem, so
     * storing it keeps the list pointing at the shown instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is BaseTabFragment && position < fragments.size) {
            fragments[position] = fragment
        }
        return fragment
    }

    fun getFragment(position: Int): BaseTabFragment {
        return fragments[position]
    }

    /**
     * These fields are shared by every adapter instance, so the most recent populateFragments call
     * decides all four.
     */
    companion object {
        var questionFragment = 0
        var insightFragment = 0
        var knowledgeFragment = 0
        var settingsFragment = 0
    }

    override fun getCount(): Int = fragments.size

}
