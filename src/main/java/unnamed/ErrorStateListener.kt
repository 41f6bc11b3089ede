package unnamed

import com.sydania.ui.component.cta.CTAListener
import com.sydania.ui.knowledge.view.BaseKnowledgeView

/**
 * The error card's action fetches the articles again.
 */
class ErrorStateListener(val view: BaseKnowledgeView) : CTAListener {
    override fun onCTAClick(action: String) {
        view.refresh()
    }
}
