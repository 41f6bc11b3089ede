package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import kotlin.SinceKotlin

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? =
        if (NumberPatterns.numberRegex.matches(this))
            /**
             * Input failing the pattern is null without parsing; the catch covers anything the
             * constructor still rejects.
             */
            try { BigDecimal(this) }
            catch (e: NumberFormatException) { null }
        else null

/**
 * Parses the string as a [BigInteger] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? = toBigIntegerOrNull(radix = 10)

/**
 * Parses the string as a [Double] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? {
    // Input failing the pattern returns null without calling the parser.
    try {
        return if (NumberPatterns.numberRegex.matches(this)) java.lang.Double.parseDouble(this)
        else null
    } catch (e: NumberFormatException) {
        return null
    }
}

/**
 * Parses the string as a [Float] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? {
    // Input failing the pattern returns null without calling the parser.
    try {
        return if (NumberPatterns.numberRegex.matches(this)) java.lang.Float.parseFloat(this)
        else null
    } catch (e: NumberFormatException) {
        return null
    }
}

/**
 * Parses the string as a [BigInteger] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    // An unsupported radix throws here rather than yielding null.
    CharDigits.checkRadix(radix)
    val length = length
    // An empty string is not a number.
    if (length == 0) return null

    // Only a leading minus is treated as a sign.
    val start = if (this[0] == '-') 1 else 0
    if (length == start) return null   // single sign character is not a valid number

    // Any character digitOf rejects gives null, so the constructor below is not reached with such
    // input.
    for (index in start until length) {
        if (CharDigits.digitOf(this[index], radix) < 0)
            return null
    }

    CharDigits.checkRadix(radix)
    return BigInteger(this, radix)
}

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? =
        if (NumberPatterns.numberRegex.matches(this))
            /**
             * Same checks as the default overload, with rounding set by mathContext.
             */
            try { BigDecimal(this, mathContext) }
            catch (e: NumberFormatException) { null }
        else null
