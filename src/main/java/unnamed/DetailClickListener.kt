package unnamed

import com.sydania.model.knowledge.Knowledge
import com.sydania.ui.knowledge.view.KnowledgeFeedView

class DetailClickListener(val view: KnowledgeFeedView) : (Knowledge) -> Unit {
    override fun invoke(article: Knowledge) {
        view.openArticle(article)
    }
}
