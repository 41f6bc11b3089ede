/*
 * Feed screen that shows all items in one detail adapter, which init creates once and attaches to
 * the list. New data reaches the adapter through a FeedUpdateTask posted to the RecyclerView.
 * update skips the redraw while allowRefresh is false and shows the empty state instead of an
 * empty list.
 */
package com.sydania.ui.knowledge.view

import android.content.Context
import android.support.v4.util.Pair
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.model.knowledge.Knowledge
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.knowledge.KnowledgePresenter
import com.sydania.ui.knowledge.adapter.KnowledgeDetailAdapter
import unnamed.DetailClickListener
import unnamed.FeedUpdateTask

class KnowledgeFeedView(context: Context, view: ViewGroup, presenter: KnowledgePresenter) : BaseKnowledgeView(context, view) {
    var adapter: KnowledgeDetailAdapter? = null

    init {
        this.presenter = presenter
        init(context)
    }

    override fun init(context: Context) {
        super.init(context)
        val list = ArrayList<Knowledge>()
        val currentCategoryList = ArrayList<String>()
        // The adapter starts with an empty item list, an empty category string and no categories;
        // its back callback does nothing on this screen.
        adapter = KnowledgeDetailAdapter(getContext(), list, "", currentCategoryList, DetailClickListener(this), object : KnowledgeDetailAdapter.OnBackClickedListener {
            override fun onBackButtonClicked() {

            }
        })

        recyclerView?.setPadding(0, 0,
                0,
                getContext().resources.getDimension(R.dimen.base_40dp).toInt())
        recyclerView?.adapter = adapter
    }

    override fun onPause() {
        adapter?.let {
            // The row at adapter position 0 may not be laid out, in which case a null view is
            // passed to hideView.
            val view = recyclerView?.layoutManager?.findViewByPosition(0)
            it.hideView(view)
        }
    }

    override fun showList(data: List<Knowledge>) {
        super.showList(data)
        recyclerView?.post(FeedUpdateTask(this, data))
        // Logged on every showList, so each refresh counts as another screen open.
        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "knowledge_feed_screen"))
    }

    /**
     * Unlike the category view, data that arrives while allowRefresh is false is not kept
     * anywhere; the empty check also runs only when a redraw is allowed.
     */
    override fun update(data: List<Knowledge>) {
        if (allowRefresh) {
            if (data.isEmpty()) {
                showEmpty()
                return
            }
            showList(data)
        }
        allowRefresh = true
    }
}
