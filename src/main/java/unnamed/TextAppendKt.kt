/*
 * Appends the platform line separator to text targets, and empties a StringBuilder in place by
 * zeroing its length.
 */
package unnamed

import kotlin.SinceKotlin

fun Appendable.appendln(): Appendable = append(System.getProperty("line.separator"))

@SinceKotlin("1.3")
public fun StringBuilder.clear(): StringBuilder = apply { setLength(0) }

fun StringBuilder.appendln(): StringBuilder = append(System.getProperty("line.separator"))
