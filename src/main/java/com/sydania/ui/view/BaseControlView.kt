/*
 * Gives FrameLayout-based controls lifecycle hooks driven by window visibility. onViewCreated runs
 * once, the first time the window becomes visible. onStart runs on every change to visible, and
 * onHide runs on any other change.
 */
package com.sydania.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class BaseControlView : FrameLayout {
    /**
     * Shadows View's own visibility with the last window visibility reported. isOpen reads it, and
     * it starts as GONE.
     */
    private var visibility = View.GONE
    private var viewCreatePending = true

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun onHide() {}

    open fun onViewCreated() {}

    open fun onStart() {}

    val isOpen: Boolean
        get() = visibility == View.VISIBLE

    override fun onWindowVisibilityChanged(visibility: Int) {
        this.visibility = visibility
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            if (viewCreatePending) {
                onViewCreated()
                viewCreatePending = false
            }
            onStart()
        } else {
            onHide()
        }
    }
}
