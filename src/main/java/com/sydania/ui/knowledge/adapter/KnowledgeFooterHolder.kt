/*
 * Fills the last row of the knowledge list. If no item matched, it shows a CTA view loaded from
 * the "knowledge_empty" content. Otherwise it shows a spacer whose height fills the space left
 * below a short list. All sizing reads rootHeight, category and context from the adapter. The
 * adapter's manageCTA can change the CTA's visibility later through manageCTA here.
 */
package com.sydania.ui.knowledge.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.sydania.ui.component.cta.CTA
import com.sydania.ui.component.cta.CTAView
import com.jalnorio.frankly.R

import unnamed.FooterCtaListener

internal class KnowledgeFooterHolder(internal val adapter: KnowledgeDetailAdapter, size: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ctaView = itemView.findViewById<CTAView>(R.id.footerСta)
    private val stubView = itemView.findViewById<LinearLayout>(R.id.footerStub)

    init {
        var params = ctaView.getLayoutParams() as RelativeLayout.LayoutParams
        // Starting CTA height: rootHeight minus the base_54dp dimension when the adapter's
        // category is empty, and minus base_0dp otherwise.
        params.height = (adapter.rootHeight - adapter.context.resources.getDimension(if (adapter.category.isEmpty()) com.andfrankly.app.R.dimen.base_54dp else com.andfrankly.app.R.dimen.base_0dp)).toInt()
        ctaView.layoutParams = params

    }

    fun manageCTA(isFocused: Boolean) {
        ctaView.visibility = if (isFocused) View.VISIBLE else View.GONE
    }

    fun populate(size: Int) {
        if (size == 0) {
            ctaView.visibility = View.VISIBLE
            stubView.visibility = View.GONE

            // The CTA is given its own height, built from rootHeight and the same
            // category-dependent dimension, and this holder acts as its listener.
            CTA.load("knowledge_empty")
                    .listener(FooterCtaListener(this))
                    .height((adapter.rootHeight + adapter.context.resources.getDimension(if (adapter.category.isNullOrEmpty()) com.andfrankly.app.R.dimen.base_54dp else com.andfrankly.app.R.dimen.base_0dp)).toInt())
                    .into(ctaView)
        } else {
            ctaView.visibility = View.GONE
            stubView.visibility = View.VISIBLE

            var params = stubView.getLayoutParams() as RelativeLayout.LayoutParams
            // Example: if rootHeight is 1000 px, base_138dp is 276 px and base_40dp is 80 px, then
            // 2 items give 1000 - 552 + 80 = 528 px. With 4 or more items the spacer shrinks to 1
            // px.
            if (size < 4) {
                params.height = (adapter.rootHeight - (size) * adapter.context.resources.getDimension(com.andfrankly.app.R.dimen.base_138dp) + adapter.context.resources.getDimension(com.andfrankly.app.R.dimen.base_40dp)).toInt()
            } else {
                params.height = 1
            }
            stubView.layoutParams = params
        }
    }
}
