package unnamed

import com.sydania.ui.knowledge.view.BaseKnowledgeView

/**
 * The knowledge views' pull-to-refresh animation callbacks. The views draw nothing of their own
 * while the animation runs, so both do nothing.
 */
object RefreshAnimationHelper {
    fun start(view: BaseKnowledgeView) {
    }

    fun end(view: BaseKnowledgeView) {
    }
}
