package unnamed

import android.view.View
import com.sydania.model.knowledge.Knowledge
import com.sydania.ui.knowledge.view.KnowledgeFeedView

/**
 * Posted on the list, so it runs once the list is laid out: sizes the feed adapter to the list,
 * fills it with the articles and shows the list.
 */
class FeedUpdateTask(val view: KnowledgeFeedView, val articles: List<Knowledge>) : Runnable {
    override fun run() {
        view.adapter?.setSizes(view.recyclerView?.width ?: 0, view.recyclerView?.height ?: 0)
        view.adapter?.updateData(articles)
        view.recyclerView?.visibility = View.VISIBLE
    }
}
