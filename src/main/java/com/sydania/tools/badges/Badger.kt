package com.sydania.tools.badges

import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Sets the count on the app's launcher icon; 0 clears it.
 */
object Badger {

    fun applyCount(context: Context, count: Int) {
        val component = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
                ?: return
        BroadcastBadger.executeBadge(context, component, count)
    }

    /**
     * Announces the count with the badge broadcast that launchers with badge support listen for.
     */
    private object BroadcastBadger : IBadger {
        override val supportLaunchers: List<String> = emptyList()

        override fun executeBadge(context: Context, componentName: ComponentName, badgeCount: Int) {
            context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
                    .putExtra("badge_count", badgeCount)
                    .putExtra("badge_count_package_name", componentName.packageName)
                    .putExtra("badge_count_class_name", componentName.className))
        }
    }
}
