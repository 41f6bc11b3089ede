/*
 * Holds the shared flavor name string as a global constant.
 */
package com.sydania.utils

object GlobalConstants {
    const val FLAVOR_CHINESE = "chinese"
}
