/*
 * Shows knowledge items in two modes: a list of the distinct categories of all items, and a list
 * of the items that match one category. The items field caches the latest data. The searching and
 * query fields decide which mode showList redraws. Filtering builds its results and posts a
 * CategoryFilterTask to the RecyclerView to show them, and onBackClicked returns to the category
 * mode.
 */
package com.sydania.ui.knowledge.view

import android.content.Context
import android.support.v4.util.Pair
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.extensions.visible
import com.sydania.model.knowledge.Knowledge
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.knowledge.KnowledgePresenter
import com.sydania.ui.knowledge.adapter.KnowledgeCategoryAdapter
import com.sydania.ui.knowledge.adapter.KnowledgeDetailAdapter
import unnamed.CategoryClickListener
import unnamed.CategoryFilterTask

class KnowledgeCategoryView(context: Context, view: ViewGroup, presenter: KnowledgePresenter) : BaseKnowledgeView(context, view) {
    var adapter: RecyclerView.Adapter<*>? = null
    var searching = false
    var items: List<Knowledge> = ArrayList()
    var query = ""

    init {
        this.presenter = presenter
        init(context)
    }

    /**
     * The LinkedHashSet drops duplicates but keeps the order first seen: items with categories [A,
     * B] and [B, C] give A, B, C. When no item has a category, the empty state is shown instead.
     */
    fun showCategories(data: List<Knowledge>) {
        val categories = LinkedHashSet<String>()
        data.forEach {
            categories.addAll(it.categoriesAsList)
        }
        if (categories.size == 0) {
            showEmpty()
            return
        }

        // Category mode uses 40dp of top padding and bottom-bar height at the bottom; filter mode
        // changes this padding.
        recyclerView?.setPadding(0,
                context.resources.getDimension(R.dimen.base_40dp).toInt(),
                0,
                context.resources.getDimension(R.dimen.bottom_bar_height).toInt())
        val list = ArrayList<String>(categories)
        adapter = KnowledgeCategoryAdapter(context, list, CategoryClickListener(this))
        recyclerView?.adapter = adapter
        FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "knowledge_categories_screen"))
    }

    /**
     * Leaves filter mode and redraws the categories from the cached items, with no new fetch.
     */
    override fun onBackClicked() {
        searching = false
        showList(items)
    }

    override fun onPause() {
        // adapter is nullable and is used without a safe call; a null adapter fails the is check,
        // so nothing happens. Only the detail adapter used for filtered results hides a view: the
        // view at adapter position 0, which is null when that row is not laid out.
        adapter.let {
            if (it is KnowledgeDetailAdapter) {
                val view = recyclerView?.layoutManager?.findViewByPosition(0)
                it.hideView(view)
            }
        }
    }

    /**
     * The data is cached before the mode is chosen, so filterByCategory and onBackClicked work on
     * the newest list.
     */
    override fun showList(data: List<Knowledge>) {
        super.showList(data)
        recyclerView?.visible()
        items = data
        if (searching)
            filterByCategory(query)
        else
            showCategories(data)
    }

    /**
     * When allowRefresh is false the list is not redrawn, but items still takes the new data, so
     * the next showList or back press uses it.
     */
    override fun update(data: List<Knowledge>) {
        if (allowRefresh)
            showList(data)
        items = data
        allowRefresh = true
    }

    /**
     * An item matches when its categoriesAsString contains the category. The subcategories of the
     * matching items go into a HashSet, which drops duplicates but does not keep their order.
     * Posting the task runs the swap on the RecyclerView's message queue after this call returns.
     */
    fun filterByCategory(category: String) {
        searching = true
        val filteredList = ArrayList<Knowledge>()
        val subCategories = HashSet<String>()
        items.forEach {
            val categories = it.categoriesAsString
            if (categories.contains(category)) {
                filteredList.add(it)
                it.getSubCategoriesByCategory(category).forEach { subCategory ->
                    subCategories.add(subCategory)
                }
            }
        }

        recyclerView?.setPadding(0, 0,
                0, context.resources.getDimension(R.dimen.base_40dp).toInt())

        recyclerView?.post(CategoryFilterTask(this, filteredList, category, subCategories))
    }
}
