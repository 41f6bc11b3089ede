package unnamed

import com.sydania.ui.component.cta.CTAListener
import com.sydania.ui.knowledge.adapter.KnowledgeFooterHolder

internal class FooterCtaListener(val holder: KnowledgeFooterHolder) : CTAListener {
    override fun onCTAClick(action: String) {
        holder.adapter.onActionClicked()
    }
}
