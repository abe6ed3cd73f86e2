/*
 * Checks text against one regular expression, which is compiled once when the object is first
 * used.
 */
package unnamed

object NumberValidator {
    /**
     * matches requires the whole text to fit, so "12a" and " 12" are false.
     */
    private val number = Regex("-?\\d+(\\.\\d+)?")

    /**
     * True for a plain decimal number such as "12", "-3" or "12.50"; false for "", "12,50" or "abc".
     */
    fun isNumeric(text: String): Boolean = number.matches(text)
}
