package com.sydania.tools.badges

import android.content.ComponentName
import android.content.Context
import kotlin.jvm.Throws

/**
 * Sets the count shown on the icon for componentName. Failures are reported by throwing
 * BadgeException, not by a return value.
 */
interface IBadger {

    /**
     * Gets all the launchers which support this badger.
     *
     * @return the supported launcher names
     */
    val supportLaunchers: List<String>

    /**
     * Executes the badge operation.
     *
     * @param context        context of the application
     * @param componentName  the name of the application component
     * @param badgeCount the count to be shown on the badge
     * @throws BadgeException the badger exception
     */
    @Throws(BadgeException::class)
    fun executeBadge(context: Context, componentName: ComponentName, badgeCount: Int)
}
