// Stands in for the Kotlin standard library's private number pattern of the number parsers.
package unnamed

internal object NumberPatterns {
    val numberRegex = Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)[fFdD]?)[\\x00-\\x20]*")
}
