/*
 * Shows category names as clickable rows. Each row's click listener receives its view holder, and
 * the holder exposes this adapter, so the listener can reach the items and the openCategory
 * callback.
 */
package com.sydania.ui.knowledge.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.andfrankly.app.R
import kotlinx.android.synthetic.main.view_knowledge_category_item.view.*
import unnamed.KnowledgeCategoryClickListener

class KnowledgeCategoryAdapter (private val context: Context,
                                internal var items: ArrayList<String> = ArrayList(),
                                val openCategory: (String) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val categoryViewHolder = holder as CategoryViewHolder
        categoryViewHolder.title.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.view_knowledge_category_item, parent, false))
    }

    inner class CategoryViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.knowledgeCategoryTitle
        /**
         * Exposes the owning adapter to the click listener, which gets only the holder.
         */
        val adapter = this@KnowledgeCategoryAdapter
        init {
            // The listener is attached once when the holder is created, not on each bind.
            itemView.setOnClickListener (KnowledgeCategoryClickListener(this))
        }
    }
}
