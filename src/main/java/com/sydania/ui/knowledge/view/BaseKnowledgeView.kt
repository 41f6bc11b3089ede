/*
 * Abstract base for the knowledge screens that switches one layout between three states: a
 * spinner, a pull-to-refresh list, and a pull-to-refresh error or empty panel filled by a CTA.
 * Subclasses set presenter and then call init once. A pull on either refresh layout reaches
 * onRefresh, which asks the presenter to fetch again. Results come back through showList, update,
 * showEmpty and handleFailure. The allowRefresh flag is shared state: openArticle clears it,
 * onRefresh sets it, and subclasses read it in update to decide whether to redraw.
 */
package com.sydania.ui.knowledge.view

import android.content.Context
import android.support.v4.util.Pair
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ProgressBar
import com.sydania.extensions.gone
import com.sydania.extensions.invisible
import com.sydania.extensions.visible
import com.sydania.model.knowledge.Knowledge
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.component.cta.CTA
import com.sydania.ui.component.cta.CTAView
import com.sydania.ui.component.loading.ProgressDrawable
import com.sydania.ui.component.loading.PullRefreshLayout
import com.sydania.ui.knowledge.KnowledgePresenter
import com.sydania.ui.view.BaseControlView
import com.jalnorio.frankly.R
import unnamed.EmptyStateListener
import unnamed.ErrorStateListener
import unnamed.RefreshAnimationHelper

abstract class BaseKnowledgeView(context: Context, view: ViewGroup) : BaseControlView(context), PullRefreshLayout.OnRefreshListener {
    var presenter: KnowledgePresenter? = null
    /**
     * Cleared while an article is open so that a data update arriving then does not rebuild the
     * list under it; onRefresh and the subclasses' update set it back to true.
     */
    var allowRefresh = true
    /**
     * Looked up once at construction; if an id is missing from the layout the field stays null and
     * every safe call on it does nothing.
     */
    private var refreshLayout: PullRefreshLayout? = view.findViewById<PullRefreshLayout>(R.id.knowledgeRefreshLayout)
    private var errorRefreshLayout: PullRefreshLayout? = view.findViewById<PullRefreshLayout>(R.id.knowledgeErrorRefreshLayout)
    internal var recyclerView: RecyclerView? = view.findViewById<RecyclerView>(R.id.knowledgeRecyclerView)
    internal var progress: ProgressBar? = view.findViewById<ProgressBar>(R.id.knowledgeProgressBar)
    private var errorView: CTAView? = view.findViewById<CTAView>(R.id.knowledgeErrorView)

    fun handleFailure() {
        showError()
    }

    /**
     * Both refresh layouts report to this object, so pulling the list or the error panel leads to
     * the same fetch. The list is only made invisible, so it keeps its layout space until a
     * subclass shows it.
     */
    open fun init(context: Context) {
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setTopMargin(context.resources.getDimension(com.andfrankly.app.R.dimen.base_24dp).toInt())

        errorRefreshLayout?.setOnRefreshListener(this)
        errorRefreshLayout?.setTopMargin(context.resources.getDimension(com.andfrankly.app.R.dimen.base_24dp).toInt())

        recyclerView?.invisible()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        progress?.indeterminateDrawable = ProgressDrawable(context, "spinner")
    }

    /**
     * Setting the flag first means the result of an explicit refresh is drawn even after an
     * article was opened.
     */
    override fun onRefresh() {
        allowRefresh = true
        presenter?.fetchKnowledge()
    }

    fun openArticle(article: Knowledge) {
        allowRefresh = false
        presenter?.openArticle(article, "", false)
        FranklyAnalytics.log(context, "view_article", Pair("article_id", article.id.toString()))
    }

    /**
     * Shows the spinner and hides both refresh layouts before fetching, so the old list or error
     * panel is not shown while loading.
     */
    fun refresh() {
        showProgress()
        onRefresh()
    }

    /**
     * Stops the error layout's refresh indicator, so a pull that ends with no data does not keep
     * spinning; showError does the same with a different CTA key and listener.
     */
    fun showEmpty() {
        progress?.gone()
        refreshLayout?.gone()
        errorRefreshLayout?.visible()
        errorRefreshLayout?.setRefreshing(false)
        CTA.load("knowledge_empty")
                .listener(EmptyStateListener(this))
                .into(errorView)
    }

    fun showError() {
        progress?.gone()
        refreshLayout?.gone()
        errorRefreshLayout?.visible()
        errorRefreshLayout?.setRefreshing(false)
        CTA.load("knowledge_error")
                .listener(ErrorStateListener(this))
                .into(errorView)
    }

    /**
     * Only switches which layout is visible; the data is ignored here and bound by the subclasses.
     */
    open fun showList(data: List<Knowledge>) {
        progress?.gone()
        errorRefreshLayout?.gone()
        refreshLayout?.visible()
        refreshLayout?.setRefreshing(false)
    }

    fun showProgress() {
        progress?.visible()
        refreshLayout?.gone()
        errorRefreshLayout?.gone()
    }

    /**
     * Empty hooks that subclasses override for back, pause and data updates.
     */
    open fun onBackClicked() {

    }

    open fun onPause() {

    }

    open fun update(data: List<Knowledge>) {

    }

    override fun onRefreshAnimationEnd() {
        RefreshAnimationHelper.end(this)
    }

    override fun onRefreshAnimationStart() {
        RefreshAnimationHelper.start(this)
    }
}
