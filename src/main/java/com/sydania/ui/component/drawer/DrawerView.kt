/*
 * Fills and drives the content of a slide-out info panel for a BoostedQuestion. setContent tints
 * the background and the pick area with the question's first colour, places the pick area using
 * the y stored by setY, and rebuilds the info container from the question's description strings
 * through createDescriptionViews. Each string becomes a text, header, image, link button or video
 * tile; taps on links and videos open a custom tab, the YouTube app or its web page, or
 * VideoPlayerActivity. updateShadow takes the drawer's slide offset to fade the panel and the pick
 * area's arrow, and a tap on the pick area is reported to the single OnCloseListener.
 */
package com.sydania.ui.component.drawer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.andfrankly.app.R
import com.sydania.model.question.BoostedQuestion
import com.jalnorio.frankly.util.Util
import com.squareup.picasso.Picasso

class DrawerView(container: View) {

    /**
     * Tag markers are matched against the part of an entry before the first '|'. HEADER, IMAGE,
     * URL and LINK match anywhere in that part, while VIDEO and RAWVIDEO match only at its start.
     */
    private val headerTag = "HEADER"
    private val imageTag = "IMAGE"
    private val urlTag = "URL"
    private val linkTag = "LINK"
    private val videoTag = "VIDEO"
    private val rawVideoTag = "RAWVIDEO"

    private val titleView = container.findViewById<TextView>(R.id.view_info_title)
    private val subtitleView = container.findViewById<TextView>(R.id.view_info_subtitle)
    private val scrollView = container.findViewById<ScrollView>(R.id.info_scroll_container)
    private val infoContainer = container.findViewById<ViewGroup>(R.id.view_info_container)
    private val pickBackground = container.findViewById<ImageView>(R.id.info_pick_bg)
    private val shadowView = container.findViewById<ImageView>(R.id.info_bg_shadow)
    private val pickArea = container.findViewById<PickAreaView>(R.id.info_pick_area)
    /**
     * Vertical position given by setY and read only by setContent to place the pick area. It stays
     * 0 until setY is called, so setY has to run before setContent for a new value to take effect.
     */
    private var yPosition = 0

    /**
     * Only one listener is kept. addOnCloseListener replaces any earlier one, and a tap before one
     * is set does nothing.
     */
    private var listener: OnCloseListener? = null

    init {
        pickArea.setOnClickListener { listener?.onClose() }
    }

    // Entries of the form "TAG|value" become typed views, plain entries become text.
    private fun createDescriptionViews(context: Context, textList: List<String>): List<View> {
        val list = ArrayList<View>()
        // Dimensions come back in pixels and are truncated to Int, which is why the text sizes
        // below are set with COMPLEX_UNIT_PX.
        val semiLargeSize = context.resources.getDimension(R.dimen.text_semi_large).toInt()
        val normalSize = context.resources.getDimension(R.dimen.text_normal).toInt()
        val iconSize = context.resources.getDimension(R.dimen.icon_size).toInt()
        val elementMargin = context.resources.getDimension(R.dimen.element_margin).toInt()

        for (string in textList) {
            // Only entries containing '|' are split. Trailing empty pieces are dropped, so
            // "LINK|a|" gives ["LINK", "a"]. tagAndValue[0] is the tag and tagAndValue[1] the value;
            // an entry without a value, such as "HEADER|", shows as plain text.
            val tagAndValue = when (string.contains("|")) {
                true -> string.split('|').dropLastWhile { it.isEmpty() }.toTypedArray()
                        .takeIf { it.size >= 2 }
                false -> null
            }

            val view = when (tagAndValue) {
                // Untagged entries keep the TextView's default text size; only the header and
                // unknown-tag branches set one.
                null -> TextView(context).apply {
                    setTextColor(Color.WHITE)
                    text = string
                    typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
                }
                else -> when {
                    // Tags are tested from top to bottom and the first match wins, so a tag such
                    // as "VIDEOURL" is caught by the URL branch, not the video one. Only
                    // tagAndValue[0] and [1] are read: "IMAGE|a|b" loads "a" and ignores "b".
                    tagAndValue[0].contains(headerTag) -> TextView(context).apply {
                        text = tagAndValue[1]
                        setTextColor(Color.WHITE)
                        typeface = ResourcesCompat.getFont(context, R.font.avenir_heavy)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, semiLargeSize.toFloat())
                    }
                    tagAndValue[0].contains(imageTag) -> ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, iconSize * 3).apply {
                            setMargins(0, elementMargin * 2, 0, elementMargin * 2)
                        }
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        // The white logo is shown while Picasso loads the value as an image
                        // address.
                        Picasso.get().load(tagAndValue[1]).placeholder(R.drawable.white_logo).into(this)
                    }
                    tagAndValue[0].contains(urlTag) || tagAndValue[0].contains(linkTag) -> TextView(context).apply {
                        setTextColor(Color.WHITE)
                        text = tagAndValue[1]
                        gravity = Gravity.CENTER
                        maxLines = 1
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.END
                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, elementMargin * 4, 0, elementMargin * 4)
                        }
                        setPadding(elementMargin * 2, elementMargin * 2, elementMargin * 2, elementMargin * 2)
                        setBackgroundResource(R.drawable.shape_questions_item_bg_stroke)
                        setOnClickListener {
                            val url = if (!tagAndValue[1].startsWith("http")) "http://${tagAndValue[1]}" else tagAndValue[1]
                            val builder = CustomTabsIntent.Builder()
                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.black))
                            val customTabsIntent = builder.build()
                            // The link opens in a custom tab with a black toolbar.
                            customTabsIntent.launchUrl(context, Uri.parse(url))
                        }
                    }
                    tagAndValue[0].startsWith(videoTag) -> {
                        // The id from Util.extractYoutubeId feeds both the thumbnail address below
                        // and startYoutubeVideo on tap.
                        val videoId = Util.extractYoutubeId(tagAndValue[1])
                        RelativeLayout(context).also { outer ->
                            outer.setBackgroundColor(Color.BLACK)
                            outer.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, iconSize * 3).apply {
                                setMargins(0, elementMargin * 2, 0, elementMargin * 2)
                            }
                            outer.setOnClickListener { startYoutubeVideo(context, videoId) }
                            val imageView = ImageView(context).apply {
                                layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                                    // RelativeLayout.TRUE turns the rule on.
                                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                                }
                            }
                            val url = "https://img.youtube.com/vi/$videoId/0.jpg"
                            outer.addView(imageView)
                            // The thumbnail load is posted, so it runs on a later pass of the main
                            // thread's queue, after imageView has been added to outer.
                            imageView.post { Picasso.get().load(url).into(imageView) }

                            val iconView = ImageView(context).apply {
                                setBackgroundResource(R.drawable.ic_video_play)
                                layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                                }
                            }
                            outer.addView(iconView)
                        }
                    }
                    tagAndValue[0].startsWith(rawVideoTag) -> {
                        val videoUrl = tagAndValue[1]
                        RelativeLayout(context).also { outer ->
                            outer.setBackgroundColor(Color.BLACK)
                            outer.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, iconSize * 3).apply {
                                setMargins(0, elementMargin * 2, 0, elementMargin * 2)
                            }
                            // Both the tile and its centred play icon start VideoPlayerActivity
                            // with the raw value as the video address.
                            outer.setOnClickListener { startVideoPlayer(context, videoUrl) }
                            val imageView = ImageView(context).apply {
                                setBackgroundResource(R.drawable.ic_video_play)
                                layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                                }
                                setOnClickListener { startVideoPlayer(context, videoUrl) }
                            }
                            outer.addView(imageView)
                        }
                    }
                    else -> TextView(context).apply {
                        setTextColor(Color.WHITE)
                        typeface = ResourcesCompat.getFont(context, R.font.avenir_medium)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize.toFloat())
                        text = string
                    }
                }
            }
            list.add(view)
        }
        return list
    }

    interface OnCloseListener {
        fun onClose()
    }

    fun addOnCloseListener(listener: OnCloseListener) {
        this.listener = listener
    }

    /**
     * Tries the YouTube app through its vnd.youtube scheme first. If no activity handles that, the
     * same id is opened as a watch page by whatever handles http links.
     */
    private fun startYoutubeVideo(context: Context, id: String) {
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id"))
        val webIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=$id"))
        try {
            context.startActivity(appIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(webIntent)
        }
    }

    fun setContent(context: Context, question: BoostedQuestion) {
        // question.colors.first is converted with toInt() and used as an ARGB colour for both the
        // background tint and the pick area's circle.
        pickBackground.setColorFilter(question.colors.first.toInt())
        val params = pickArea.layoutParams as RelativeLayout.LayoutParams
        // The top margin is yPosition minus the top bar height plus 16dp, all in pixels and
        // truncated. For example, y = 400, a 168 px bar and 48 px give 280.
        params.topMargin = (yPosition -
                context.resources.getDimension(R.dimen.top_bar_height) +
                context.resources.getDimension(R.dimen.base_16dp)).toInt()
        pickArea.layoutParams = params
        pickArea.setCircleColor(question.colors.first.toInt())
        pickArea.visibility = View.VISIBLE
        titleView.text = question.question
        subtitleView.text = question.group
        // Old description views are removed before the new list is added, so repeated calls
        // replace the content rather than append to it.
        createDescriptionViews(context, question.infoDescription).also {
            infoContainer.removeAllViews()
            it.forEach { infoContainer.addView(it) }
        }
    }

    fun setY(y: Int) {
        yPosition = y
    }

    /**
     * slideOffset is used directly as a 0..1 alpha for the shadow and the scroll content, and is
     * passed on to swap and fade the pick area's arrow.
     */
    fun updateShadow(slideOffset: Float) {
        shadowView.alpha = slideOffset
        scrollView.alpha = slideOffset
        pickArea.updateArrowView(slideOffset)
    }

    /**
     * Passes the raw video address under the "VIDEO_URL" extra, the key that VideoPlayerActivity's
     * onCreate reads.
     */
    private fun startVideoPlayer(context: Context, url: String) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("VIDEO_URL", url)
        context.startActivity(intent)
    }
}
