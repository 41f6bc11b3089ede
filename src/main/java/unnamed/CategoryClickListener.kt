package unnamed

import com.sydania.ui.knowledge.view.KnowledgeCategoryView

/**
 * A tapped category becomes the query and the list shows that category's articles.
 */
class CategoryClickListener(val view: KnowledgeCategoryView) : (String) -> Unit {
    override fun invoke(category: String) {
        view.query = category
        view.filterByCategory(category)
    }
}
