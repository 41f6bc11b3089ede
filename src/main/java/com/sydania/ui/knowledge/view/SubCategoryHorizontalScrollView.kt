/*
 * Horizontal scroll view that tells the scrollStateListener inherited from its parent when the
 * content reaches or leaves its left and right ends. Each edge test allows a slack of a few
 * pixels.
 */
package com.sydania.ui.knowledge.view

import android.content.Context
import android.util.AttributeSet
import com.sydania.ui.view.InterceptingHorizontalScrollView

class SubCategoryHorizontalScrollView(context: Context, attrs: AttributeSet) : InterceptingHorizontalScrollView(context, attrs) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollStateListener != null) {
            // An offset of 0 or 1 counts as fully left. Leaving the left edge is reported when the
            // previous offset was 0 or the new one is past 3.
            if (l == 0 || l == 1) {
                scrollStateListener.onScrollMostLeft()
            } else if (oldl == 0 || l > 3) {
                scrollStateListener.onScrollFromMostLeft()
            }
            // Maximum horizontal scroll offset of the content
            val child = getChildAt(0)
            // Needs exactly one child to be present. For example, a child 1000 wide in a view 400
            // wide gives a range of 600, so any offset of 599 or more counts as the right end.
            val scrollRange = child.getWidth() - getWidth()
            if (l >= scrollRange - 1) {
                scrollStateListener.onScrollMostRight()
            }
            // Fires when the view moves from within 3 px of the end to a point further inside:
            // with a range of 600, oldl 598 and l 596 pass, since 597 <= 597.
            if (l + 1 <= scrollRange - 3 && oldl >= scrollRange - 3) {
                scrollStateListener.onScrollFromMostRight()
            }
        }
    }
}
