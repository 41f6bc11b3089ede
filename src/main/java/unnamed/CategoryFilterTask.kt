package unnamed

import com.sydania.model.knowledge.Knowledge
import com.sydania.ui.knowledge.adapter.KnowledgeDetailAdapter
import com.sydania.ui.knowledge.view.KnowledgeCategoryView

/**
 * Posted on the list, so it runs once the list is laid out: shows the articles of one category in
 * a detail adapter sized to the list. Back in that adapter returns to the categories.
 */
class CategoryFilterTask(val view: KnowledgeCategoryView,
                         val articles: ArrayList<Knowledge>,
                         val category: String,
                         val subCategories: HashSet<String>) : Runnable {
    override fun run() {
        val adapter = KnowledgeDetailAdapter(view.context, articles, category, ArrayList(subCategories),
                { view.openArticle(it) },
                object : KnowledgeDetailAdapter.OnBackClickedListener {
                    override fun onBackButtonClicked() {
                        view.onBackClicked()
                    }
                })
        adapter.setSizes(view.recyclerView?.width ?: 0, view.recyclerView?.height ?: 0)
        view.adapter = adapter
        view.recyclerView?.adapter = adapter
    }
}
