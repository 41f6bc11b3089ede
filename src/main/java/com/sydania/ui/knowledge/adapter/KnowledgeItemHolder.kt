/*
 * Binds one knowledge entry to a list row: populate draws the background, then sets hashtags,
 * title and subtitle in the entry's text color. A background value starting with "#" becomes a
 * diagonal color gradient, any other non-empty value is loaded as an image with Picasso under a
 * visible overlay, and a missing one falls back to the action color. A tap reports the row to the
 * adapter shifted past the header row.
 */
package com.sydania.ui.knowledge.adapter

import android.graphics.drawable.GradientDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sydania.model.knowledge.Knowledge
import com.sydania.utils.ColorUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.jalnorio.frankly.R
import com.squareup.picasso.Picasso

import java.util.Arrays

class KnowledgeItemHolder(val adapter: KnowledgeDetailAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val background: ImageView = itemView.findViewById<RoundedImageView>(R.id.knowledgeItemBg)
    private val backgroundOverlay: ImageView = itemView.findViewById<RoundedImageView>(R.id.knowledgeItemBgOverlay)
    private val hashtagsView: TextView = itemView.findViewById<TextView>(R.id.knowledgeItemHashtags)
    private val titleView: TextView = itemView.findViewById<TextView>(R.id.knowledgeItemTitle)
    private val textView: TextView = itemView.findViewById<TextView>(R.id.knowledgeItemText)

    init {

        itemView.setOnClickListener(ItemClickListener())
    }

    private fun applyBackground(knowledge: Knowledge?, background: ImageView, backgroundOverlay: ImageView) {
        // Reset before each bind: the overlay is hidden and any Picasso load still pending for
        // this recycled view is cancelled, so an image requested for a previous entry cannot land
        // on this one.
        backgroundOverlay.visibility = View.INVISIBLE
        Picasso.get().cancelRequest(background)
        if (!knowledge?.background.isNullOrEmpty()) {
            val drawable: GradientDrawable
            // A leading "#" marks a color: "#FF0000,#0000FF" draws red to blue, while a single
            // "#FF0000" passes the same color twice and draws a solid fill.
            if (knowledge!!.background!!.startsWith("#")) {
                if (knowledge.background!!.contains(",")) {
                    // Two comma-separated colors describe a gradient; trailing empty parts are dropped
                    val gradient = Arrays.asList(*knowledge.background!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                    drawable = createGradient(ColorUtils.parseColor(gradient[0]), ColorUtils.parseColor(gradient[1]))
                } else {
                    drawable = createGradient(ColorUtils.parseColor(knowledge.background), ColorUtils.parseColor(knowledge.background))
                }
                background.setImageDrawable(drawable)
            } else {
                // Any other value is treated as an image location, resized to 600 x 300 and
                // center-cropped; only images get the overlay.
                Picasso.get().load(knowledge.background).resize(600, 300).centerCrop().into(background)
                backgroundOverlay.visibility = View.VISIBLE
            }
        } else {
            // A null or empty background gives a solid fill in the action color.
            background.setImageDrawable(createGradient(adapter.context.resources.getColor(com.andfrankly.app.R.color.question_action_color),
                    adapter.context.resources.getColor(com.andfrankly.app.R.color.question_action_color)))
        }
    }

    private fun createGradient(color1: Int, color2: Int): GradientDrawable {
        // The gradient runs from top-left to bottom-right.
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(color1, color2))
    }

    fun populate(item: Knowledge) {
        applyBackground(item, background, backgroundOverlay)
        hashtagsView.text = item.allSubCategoriesAsString
        titleView.text = item.title
        textView.text = item.subTitle
        // The same parsed text color is used for title, subtitle and hashtags.
        titleView.setTextColor(ColorUtils.parseTextColor(item.textColor))
        textView.setTextColor(ColorUtils.parseTextColor(item.textColor))
        hashtagsView.setTextColor(ColorUtils.parseTextColor(item.textColor))
    }

    private inner class ItemClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer bound;
            // onSelected skips it. Row 0 is the header, so row n shows filtered item n - 1.
            adapter.onSelected(adapterPosition - 1)
        }
    }

}
