/*
 * Displays a list of Knowledge articles between a header row at position 0 and a footer row at the
 * last position. The full list is kept in data and the visible subset in filteredItems. filter()
 * rebuilds filteredItems from data, using the current search text and the selected subcategory in
 * type, and then redraws every row. Choosing a subcategory only stores it, so filter() has to run
 * afterwards before the list changes. The footer holder reads rootHeight, category and context
 * from this adapter to size itself, so setSizes should be called before the footer row is created.
 */
package com.sydania.ui.knowledge.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.andfrankly.app.R
import com.sydania.model.knowledge.Knowledge
import com.sydania.ui.view.KnowledgeEditText

class KnowledgeDetailAdapter(context: Context, items: List<Knowledge>,
                             category: String,
                             subcategories: List<String>,
                             val openArticle: (Knowledge) -> Unit,
                             val listener: OnBackClickedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full, unfiltered list that filter() reads from. Only updateData replaces it.
     */
    private var data = items.toMutableList()
    /**
     * Visible items. Item i is shown at adapter position i + 1, because the header takes position
     * 0.
     */
    private val filteredItems = ArrayList<Knowledge>()
    internal var context: Context
    internal var category = ""

    /**
     * Either the "all hashtags" title, which means no subcategory restriction, or a subcategory
     * name. A subcategory name is matched case-insensitively as a substring of each item's
     * allSubCategoriesAsString.
     */
    internal var type = ""

    private var searchText = ""

    // Set by the header while a search query is typed.
    var isFiltering = false
    var isSearching = false

    /**
     * Root size set by setSizes. The footer uses rootHeight to size its CTA and its spacer.
     */
    var rootWidth = 0

    var rootHeight = 0

    /**
     * Each field keeps the last holder created of its kind. manageCTA acts on footerHolder only
     * after a footer has been created.
     */
    private var headerHolder: KnowledgeHeaderHolder? = null
    private var itemHolder: KnowledgeItemHolder? = null
    private var footerHolder: KnowledgeFooterHolder? = null
    private var subCategories: ArrayList<String> = ArrayList()

    init {
        this.context = context
        this.subCategories = subcategories as ArrayList<String>
        this.category = category
        filteredItems.addAll(data)
        this.type = context.getString(R.string.cmn_knowledge_all_hashtags_title)
    }

    interface OnBackClickedListener {

        fun onBackButtonClicked()
    }

    /**
     * Example: with 3 filtered items the total is 5, so position 0 is the header (0), positions 1
     * to 3 are items (1) and position 4 is the footer (2). With no items, position 1 is already
     * the footer.
     */
    override fun getItemViewType(position: Int): Int {
        var viewHolder = 1
        if (position == 0) {
            viewHolder = 0
        } else if (position == getTotalCount() - 1) {
            viewHolder = 2
        }
        return viewHolder
    }

    fun onActionClicked() {

    }

    internal fun onEditTextChanged(s: String) {
        searchText = s
        filter()
    }

    internal fun onSelected(adapterPosition: Int) {
        // A negative position, such as RecyclerView's NO_POSITION of -1, opens nothing.
        if (adapterPosition >= 0) {
            if (getTotalCount() > adapterPosition) {
                openArticle.invoke(filteredItems[adapterPosition])
            }
        }
    }

    /**
     * A null view, or a row without a KnowledgeEditText search field, is left unchanged.
     */
    fun hideView(viewByPosition: View?) {
        if (viewByPosition != null) {
            val editText = viewByPosition.findViewById<View>(com.jalnorio.frankly.R.id.knowledgeSearchView)
            if (editText != null && editText is KnowledgeEditText) {
                val realEditText =  editText.editText
                realEditText.setFocusable(false)
            }
        }
    }

    /**
     * Example: with type set to "all" and a search of "yog", an item is kept if "yog" appears in
     * its title, subtitle or subcategory string, ignoring case. With type "Health" and an empty
     * search, every item whose subcategory string contains "health" is kept.
     */
    internal fun filter() {
        val filteredList = ArrayList<Knowledge>()
        for (knowledge in data) {
            if (type.toLowerCase() == context.getString(R.string.cmn_knowledge_all_hashtags_title).toLowerCase()) {
                // When the search is empty, every item in the current scope passes.
                if (searchText.length != 0) {
                    if (knowledge.title.toLowerCase().contains(searchText.toLowerCase())
                            || knowledge.subTitle.toLowerCase().contains(searchText.toLowerCase())
                            || knowledge.allSubCategoriesAsString.toLowerCase().contains(searchText.toLowerCase())) {
                        filteredList.add(knowledge)
                    }
                } else {
                    filteredList.add(knowledge)
                }
            } else {
                if (knowledge.allSubCategoriesAsString.toLowerCase().contains(type.toLowerCase())) {
                    if (searchText.length != 0) {
                        // Within a chosen subcategory, a subcategory match is checked first, and
                        // the title and subtitle are tested only if it fails. An item passes if
                        // any of the three contains the text.
                        val catsContainsText = knowledge.allSubCategoriesAsString.toLowerCase().contains(searchText.toLowerCase())
                        if (catsContainsText) {
                            filteredList.add(knowledge)
                        } else {
                            val matchTitle = knowledge.title.toLowerCase().contains(searchText.toLowerCase())
                            val matchSubTitle = knowledge.subTitle.toLowerCase().contains(searchText.toLowerCase())
                            if (matchTitle || matchSubTitle) {
                                filteredList.add(knowledge)
                            }
                        }
                    } else {
                        filteredList.add(knowledge)
                    }
                }
            }
        }
        filteredItems.clear()
        filteredItems.addAll(filteredList)

        // A full refresh is used because the footer's position and content depend on the item
        // count.
        notifyDataSetChanged()
    }

    /**
     * Chip 0 is "all"; chip n restricts the list to subcategory n - 1. The list is filtered on the
     * next filter().
     */
    fun setCurrentSubcategoryIndex(index: Int) {
        setCurrentSubcategory(if (index == 0) null else subCategories[index - 1])
    }

    /**
     * null restricts nothing.
     */
    fun setCurrentSubcategory(subCategory: String?) {
        type = subCategory ?: context.getString(R.string.cmn_knowledge_all_hashtags_title)
    }

    fun manageCTA(isAllowToShowCTA: Boolean) {
        if (footerHolder != null) {
            // The caller's flag is applied only when nothing matched. With any items present, the
            // CTA is always hidden.
            if (filteredItems.size == 0) {
                footerHolder?.manageCTA(isAllowToShowCTA)
            } else {
                footerHolder?.manageCTA(false)
            }
        }
    }

    fun onBackClicked() {
        listener.onBackButtonClicked()
    }

    fun setSizes(width: Int, height: Int) {
        this.rootWidth = width
        this.rootHeight = height
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            0 -> {
                val itemView = android.view.LayoutInflater.from(context).inflate(R.layout.view_knowledge_item_header, parent, false)
                viewHolder = KnowledgeHeaderHolder(this, itemView, subCategories)
                headerHolder = viewHolder
            }
            2 -> {
                // The footer is created with the item count at that moment. Later counts come
                // through populate.
                val size = filteredItems.size
                val itemView = android.view.LayoutInflater.from(context).inflate(R.layout.view_knowledge_item_footer, parent, false)
                viewHolder = KnowledgeFooterHolder(this, size, itemView)
                footerHolder = viewHolder
            }
            else -> {
                val itemView = android.view.LayoutInflater.from(context).inflate(R.layout.view_knowledge_item, parent, false)
                viewHolder = KnowledgeItemHolder(this, itemView)
                itemHolder = viewHolder
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            1 -> {
                val childHolder = holder as KnowledgeItemHolder
                // One is subtracted to skip the header row.
                val article = getItem(position - 1)
                childHolder.populate(article)
            }
            2 -> {
                val footerHolder = holder as KnowledgeFooterHolder
                footerHolder.populate(filteredItems.size)
            }
            0 -> {
                val headerHolder = holder as KnowledgeHeaderHolder
                headerHolder.populate(searchText)
            }
        }

    }

    override fun getItemCount(): Int {
        return getTotalCount()
    }

    fun getTotalCount(): Int {
        // The two extra rows are the header and the footer, so the count is never below 2.
        return filteredItems.size + 2
    }

    fun getData(): List<Knowledge> {
        return data
    }

    fun getItem(position: Int): Knowledge {
        return filteredItems[position]
    }

    /**
     * Clears the search text but leaves type unchanged. All new items are shown until filter()
     * runs again.
     */
    fun updateData(items: List<Knowledge>) {
        data.clear()
        this.filteredItems.clear()
        data = items.toMutableList()
        filteredItems.addAll(data)
        searchText = ""
        notifyDataSetChanged()
    }

    companion object

}
