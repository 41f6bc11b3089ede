// Stands in for the Kotlin standard library's internal radix and digit helpers.
package unnamed

internal object CharDigits {
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX}..${Character.MAX_RADIX}")
        }
        return radix
    }

    fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)
}
