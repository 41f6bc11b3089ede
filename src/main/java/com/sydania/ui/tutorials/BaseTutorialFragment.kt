/*
 * Base for tutorial pages: each holds a TutorialItem passed in through setData, supplies an
 * indicator dot color for the pager adapter, and shows itself as a dialog through a transaction
 * that tolerates state loss.
 */
package com.sydania.ui.tutorials

import android.graphics.Color
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.util.Log
import com.sydania.model.tutorial.TutorialItem

abstract class BaseTutorialFragment : DialogFragment() {
    /**
     * Must be set through setData before any read, or the read throws.
     */
    lateinit var item: TutorialItem

    /**
     * White unless a subclass overrides it; TutorialPagerAdapter.getColor returns it for each
     * page.
     */
    open val indicatorColor: Int
        get() = Color.WHITE

    fun setData(item: TutorialItem) {
        this.item = item
    }

    override fun show(manager: FragmentManager, tag: String) {
        try {
            manager.beginTransaction().run {
                add(this@BaseTutorialFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            Log.e("TutorialFragment", "IllegalStateException", e)
        }
    }
}
