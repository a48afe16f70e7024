package de.raldetec.util

import de.raldetec.data.validation.PinStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.regex.Pattern

object PinValidationUtil {

    /**
     * Splits a String into its single characters
     */
    private val splitPattern: Pattern = Pattern.compile("")

    /**
     * Four consecutive digits
     */
    private val digitsPattern: Pattern = Pattern.compile("\\d{4}")

    /**
     * Example 0000, not allowed, 1111 is not allowed, 4 times same number is not allowed
     */
    private val equalNumbersPattern: Pattern = Pattern.compile(".*(\\d)\\1{3}.*")

    /**
     * Example 0123, 1234, 2345, 3456, 4567, 5678, 6789, 9876, 8765, 7654, 6543, 5432, 4321, 3210 is not allowed
     */
    private val sequencePattern: Pattern =
        Pattern.compile("(0123|1234|2345|3456|4567|5678|6789|9876|8765|7654|6543|5432|4321|3210)")

    fun isPinValid(pin: String): PinStatus {
        // Just numbers
        if (!REG_EX_ONLY_DIGITS.matcher(pin).matches()) {
            return PinStatus.INVALID_CHARACTERS
        }
        // Not four times the same number
        if (REG_EX_EQUAL_NUMBERS.matcher(pin).find()) {
            return PinStatus.EQUAL_NUMBERS
        }
        // Not a sequence of four numbers in a row
        if (REG_EX_SEQUENCE.matcher(pin).find()) {
            return PinStatus.SEQUENCE
        }

        // Splitting on the empty pattern yields single characters but may leave an empty element,
        // which is dropped before counting. For example, "1212" gives {"1","2"}, which is 2
        // distinct, so ONLY_TWO_NUMBERS. "1213" gives 3 distinct, so OK.
        val pinArray = splitPattern.split(pin)
        return if (Observable.fromArray(*pinArray)
                .filter(NonEmptyStringPredicate)
                .toList()
                .map(DistinctCountFunction)
                .blockingGet() <= 2
        ) {
            // Not more than two different numbers
            PinStatus.ONLY_TWO_NUMBERS
        } else PinStatus.OK
    }

    val REG_EX_ONLY_DIGITS
        get() = digitsPattern
    val REG_EX_EQUAL_NUMBERS
        get() = equalNumbersPattern
    val REG_EX_SEQUENCE
        get() = sequencePattern

    object DistinctCountFunction : Function<List<String>, Int> {
        override fun apply(pin: List<String>): Int {
            return pin.countDistinct()
        }

        fun List<String>.countDistinct(): Int {
            // Equal strings collapse in the set, so the size is the number of different
            // characters.
            return HashSet(this).size
        }
    }

    object NonEmptyStringPredicate : Predicate<String> {

        override fun test(element: String): Boolean {
            return element.isNotEmpty()
        }

    }

}
