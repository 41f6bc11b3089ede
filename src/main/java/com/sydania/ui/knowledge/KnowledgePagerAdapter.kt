package com.sydania.ui.knowledge

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnorio.frankly.R

/**
 * Two pages: the feed of all articles on the left, the categories on the right. Each page hands
 * its view to the presenter, which builds the page's knowledge view on it.
 */
class KnowledgePagerAdapter(private val context: Context, private val presenter: KnowledgePresenter) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.view_knowledge_page, container, false) as ViewGroup
        container.addView(page)
        if (position == 0) {
            presenter.initFeed(page)
        } else {
            presenter.initCategory(page)
        }
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun getCount() = 2

    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun getPageTitle(position: Int): CharSequence =
            context.getString(if (position == 0) R.string.and_knowledge_feed else R.string.and_knowledge_categories)
}
