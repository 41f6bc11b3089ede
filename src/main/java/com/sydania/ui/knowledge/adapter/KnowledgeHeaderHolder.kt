/*
 * Builds and drives the header row of the knowledge list: a back label showing the adapter's
 * category, a search field and a horizontal row of subcategory chips. The constructor creates one
 * chip for "all" plus one per subcategory, wires the scroll shadows and styles the selected chip;
 * populate refreshes text and visibility on each bind. Typing goes through SearchTextWatcher,
 * which sets the adapter's filtering and searching flags and passes the trimmed query to
 * onEditTextChanged. Chip taps store the index here and in the adapter, then fire a delayed click
 * on the search field so SearchClickListener re-sends the query. Back either clears an active
 * search or defers to the adapter.
 */
package com.sydania.ui.knowledge.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sydania.ui.knowledge.KnowledgeActivity
import com.sydania.ui.knowledge.view.SubCategoryHorizontalScrollView
import com.sydania.ui.view.InterceptingHorizontalScrollView
import com.sydania.ui.view.KnowledgeEditText
import com.jalnorio.frankly.R

/**
 * The subcategory titles are read once, at construction, so later populate calls never rebuild the
 * chip row.
 */
class KnowledgeHeaderHolder(val adapter: KnowledgeDetailAdapter, itemView: View, subCategories: List<String>) : RecyclerView.ViewHolder(itemView) {

    private val headerContainer = itemView.findViewById<ViewGroup>(R.id.knowledgeHeaderContainer)
    private val searchEditView = itemView.findViewById<KnowledgeEditText>(R.id.knowledgeSearchView)
    private val backView = itemView.findViewById<TextView>(R.id.knowledgeHeaderBack)
    private val categoryScrollContainer = itemView.findViewById<ViewGroup>(R.id.knowledgeCategoryScrollContainer)
    private val categoryList: ViewGroup = itemView.findViewById<LinearLayout>(R.id.knowledgeCategoryList)
    private val categoryScroll: InterceptingHorizontalScrollView = itemView.findViewById<SubCategoryHorizontalScrollView>(R.id.knowledgeCategoryScroll)

    /**
     * Index of the selected chip among categoryList's children: 0 is the "all" chip and
     * subcategory i is chip i + 1.
     */
    private var currentSubcategory: Int = 0
    private val context: Context
    /**
     * True only while populate writes to the field, so SearchTextWatcher ignores that programmatic
     * change.
     */
    private var transitionPeriod: Boolean = false
    /**
     * Kept in step with adapter.isSearching by SearchTextWatcher; BackClickListener reads it to
     * choose between clearing the search and calling onBackClicked.
     */
    var isSearching:Boolean = false

    init {
        this.context = adapter.context

        val leftShadow = itemView.findViewById<ImageView>(R.id.knowledgeCategoryShadowLeft)
        val rightShadow = itemView.findViewById<ImageView>(R.id.knowledgeCategoryShadowRight)

        val editText = searchEditView.editText
        // The field starts non-focusable, so it takes no typed input until something makes it
        // focusable; a tap is still delivered to SearchClickListener.
        editText.isFocusable = false

        searchEditView.addEditTextWatcher(SearchTextWatcher())
        searchEditView.editText.setOnClickListener(SearchClickListener())
        backView.setOnClickListener(BackClickListener())

        // Chips must exist before updateSelectedCategory runs, since it styles the children of
        // categoryList; with currentSubcategory at 0 the "all" chip starts selected.
        addCategoryViews(categoryList, subCategories)
        initScrollView(categoryScroll, leftShadow, rightShadow)
        updateSelectedCategory()
    }

    private fun setupFocusable(editText: View) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        Handler().postDelayed({ editText.requestFocus() }, 500)
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Handler().postDelayed({ (adapter.context as KnowledgeActivity).showKeyboard(editText) }, 500)
            } else {
                (adapter.context as KnowledgeActivity).hideKeyboard()
            }
        }
    }

    fun populate(filterText: String) {
        searchEditView.setType("search")
        backView.text = adapter.category
        // The field is cleared only for an empty filter, so text being typed and its cursor
        // survive a rebind. SearchTextWatcher skips the setText made during the bind.
        if (filterText.isEmpty()) {
            transitionPeriod = true
            searchEditView.editText.setText(filterText)
            transitionPeriod = false
        }
        updateSelectedCategory()
        // A null or empty category hides both the chip row and the header container; a non-empty
        // one shows both.
        if (TextUtils.isEmpty(adapter.category)) {
            categoryScrollContainer.visibility = View.GONE
            headerContainer.visibility = View.GONE
        } else {
            categoryScrollContainer.visibility = View.VISIBLE
            headerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Restyles every chip from currentSubcategory: the selected one gets the action color, full
     * alpha and the pink stroke background, the rest black text at 0.6 alpha on a transparent
     * background. It relies on the layout from createCategoryView, where each child is a container
     * whose first child is the TextView.
     */
    private fun updateSelectedCategory() {
        for (i in 0 until categoryList.childCount) {
            val item = categoryList.getChildAt(i) as ViewGroup
            val textView: TextView
            textView = item.getChildAt(0) as TextView

            if (i == currentSubcategory) {
                textView.setTextColor(context.resources.getColor(com.andfrankly.app.R.color.question_action_color))
                textView.alpha = 1.0f
                textView.background = context.resources.getDrawable(com.andfrankly.app.R.drawable.shape_round_pink_stroke)
            } else {
                textView.setTextColor(context.resources.getColor(com.andfrankly.app.R.color.black))
                textView.alpha = 0.6f
                textView.setBackgroundColor(context.resources.getColor(com.andfrankly.app.R.color.transparent))
            }
        }
    }

    /**
     * Fills the chip row with the localized "all" title at position 0, then each subcategory at
     * its index plus one; for ["a", "b"] the chips are all (0), a (1), b (2). An empty list leaves
     * only the "all" chip.
     */
    private fun addCategoryViews(list: ViewGroup, subCategories: List<String>) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var titles = context.resources.getString(com.andfrankly.app.R.string.cmn_knowledge_all_hashtags_title)
        list.addView(createCategoryView(titles, 0, params))
        var i = 0
        val count = subCategories.size
        while (i < count) {
            titles = subCategories[i]
            list.addView(createCategoryView(titles, i + 1, params))
            i++
        }
    }

    /**
     * Wraps one padded TextView chip in a FrameLayout; the listener carries the chip's position so
     * a tap can select it.
     */
    private fun createCategoryView(titles: String, position: Int, params: LinearLayout.LayoutParams): View {
        val container = FrameLayout(context)
        container.layoutParams = params
        container.setPadding(context.resources.getDimension(com.andfrankly.app.R.dimen.base_1dp).toInt(), context.resources.getDimension(com.andfrankly.app.R.dimen.base_4dp).toInt(), context.resources.getDimension(com.andfrankly.app.R.dimen.base_1dp).toInt(), context.resources.getDimension(com.andfrankly.app.R.dimen.base_10dp).toInt())

        val categoryView = TextView(context)
        categoryView.layoutParams = params
        categoryView.gravity = Gravity.CENTER
        categoryView.text = titles
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it twice.
        categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(com.andfrankly.app.R.dimen.text_more_smaller))
        categoryView.setTextColor(context.resources.getColor(com.andfrankly.app.R.color.black))
        categoryView.alpha = 0.6f
        categoryView.setPadding(context.resources.getDimension(com.andfrankly.app.R.dimen.base_16dp).toInt(), 0, context.resources.getDimension(com.andfrankly.app.R.dimen.base_16dp).toInt(), 0)
        categoryView.setOnClickListener(CategoryClickListener(categoryView, position))

        container.addView(categoryView)

        return container
    }

    /**
     * Hides the left or right shadow when the chip row reaches that edge and shows it again when
     * the row scrolls away from it.
     */
    private fun initScrollView(scrollView: InterceptingHorizontalScrollView, leftShadoww: ImageView, rightShadow: ImageView) {
        scrollView.setScrollStateListener(object : InterceptingHorizontalScrollView.IScrollStateListener {

            override fun onScrollMostLeft() {
                leftShadoww.visibility = View.INVISIBLE
                // At an edge the row is nudged 1 px back inward unless the child is exactly one
                // pixel wider than the scroll view; width 300 with content 500 scrolls by 1, width
                // 300 with content 301 does not.
                if (scrollView.width + 1 != scrollView.getChildAt(0).width) {
                    scrollView.scrollBy(1, 0)
                }
            }

            override fun onScrollMostRight() {
                rightShadow.visibility = View.INVISIBLE
                if (scrollView.width + 1 != scrollView.getChildAt(0).width) {
                    scrollView.scrollBy(-1, 0)
                }
            }

            override fun onScrollFromMostLeft() {
                leftShadoww.visibility = View.VISIBLE
            }

            override fun onScrollFromMostRight() {
                rightShadow.visibility = View.VISIBLE
            }
        })
    }

    private inner class SearchTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            if (transitionPeriod) return
            // Trims characters up to and including space at both ends, so a query of only spaces
            // or control characters counts as empty.
            val query = s.toString().trim({ it <= ' ' })
            // The header container is hidden while the query is non-empty and comes back when it
            // is empty.
            headerContainer.visibility = if (TextUtils.isEmpty(query)) View.VISIBLE else View.GONE
            // For a non-empty query isFiltering is set before onEditTextChanged runs; for an empty
            // one it is cleared only afterwards, together with both searching flags.
            if(!query.isEmpty())adapter.isFiltering = true
            adapter.onEditTextChanged(query)

            if (TextUtils.isEmpty(query.trim({ it <= ' ' }))){
                adapter.isFiltering = false
                adapter.isSearching = false
                isSearching = false
            }else{
                adapter.isSearching = true
                isSearching = true
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    private inner class CategoryClickListener internal constructor(private val categoryView: TextView, private val position: Int) : View.OnClickListener {


        override fun onClick(v: View) {
            // Stores the index here for styling and in the adapter for filtering; position 0 also
            // clears the adapter's subcategory, after the index update.
            currentSubcategory = position
            adapter.setCurrentSubcategoryIndex(position)
            updateSelectedCategory()
            // After 400 ms a simulated tap on the search field runs SearchClickListener, which
            // shows the chip row and re-sends the current query; by then the subcategory change
            // below has already run.
            Handler().postDelayed(Runnable { searchEditView.editText.performClick() }, 400)
            if (currentSubcategory==0) adapter.setCurrentSubcategory(null)
        }
    }

    private inner class SearchClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // The trimmed query is sent again even when empty, so the adapter receives it after a
            // subcategory change.
            categoryScrollContainer.visibility = View.VISIBLE
            adapter.onEditTextChanged(searchEditView.getText().trim())
        }
    }

    private inner class BackClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // The chip row is hidden on every back tap. During a search the tap only clears the
            // text and resets isSearching; onBackClicked runs only when no search is active.
            categoryScrollContainer.visibility = View.GONE
            if (isSearching){
                searchEditView.text = ""
                isSearching = false
            }else{
                adapter.onBackClicked()
            }

        }
    }


}
