/*
 * Hosts the knowledge tab: a tab layout bound to a view pager whose adapter receives the
 * presenter, so the pages can create the presenter's views. The firstShow flag orders loading. The
 * first onShow shows progress and fetches, and only after that does each onStart refetch. Back
 * presses and most tab scrolling pause the views.
 */
package com.sydania.ui.knowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.model.knowledge.Knowledge
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.BaseTabFragment
import kotlinx.android.synthetic.main.fragment_knowledge_tab.view.*

/**
 * A simple [Fragment] subclass.
 */
class KnowledgeTabFragment : BaseTabFragment() {

    private lateinit var presenter: KnowledgePresenter

    private var firstShow: Boolean = true

    override fun handleFailure() {
        presenter.handleFailure()
    }

    override fun onBackPressed(): Boolean {
        presenter.pause()
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_knowledge_tab, container, false)

        // Throws if the fragment is not attached. A new presenter is built each time the view is
        // created.
        presenter = KnowledgePresenter(context!!)
        view.knowledgeTabLayout.setupWithViewPager(view.knowledgeViewPager, true)
        context?.resources?.let { view.knowledgeTabLayout.setSelectedTabIndicatorColor(it.getColor(R.color.question_action_color)) }

        val pagerAdapter = context?.let { KnowledgePagerAdapter(it, presenter) }
        view.knowledgeViewPager.adapter = pagerAdapter
        return view
    }

    override fun onShow() {
        if (firstShow) {
            presenter.showLeftViewProgress()
            presenter.fetchKnowledge()
            FranklyAnalytics.log(context, "view_content")
            firstShow = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped until the tab has been shown once, so the initial load waits for onShow.
        if (!firstShow) {
            presenter.fetchKnowledge()
        }
    }

    override fun onTabScroll(offset: Float) {
        super.onTabScroll(offset)
        // For example, an offset of 0.5 pauses the views and 0.95 does not.
        if (offset < 0.9) {
            presenter.pause()
        }
    }

    fun openArticleFromActions(article: Knowledge, category: String) {
        presenter.openArticle(article, category, true)
    }
}
