/*
 * Turns a Duration into coarse text by its whole milliseconds.
 */
package de.raldetec.logging

import kotlin.time.Duration

object LoggingUtil {

    /**
     * Lower bounds are inclusive, so 500 ms gives "Less than 1 second", while 8000 ms or any
     * negative value gives "More than 8 seconds".
     */
    fun getDurationFormattedText(duration: Duration): String {
        val durationMillis = duration.inWholeMilliseconds
        return when {
            durationMillis in 0 until 500 -> "Less than half a second"
            durationMillis in 500 until 1_000 -> "Less than 1 second"
            durationMillis in 1_000 until 5_000 -> "Less than 5 seconds"
            durationMillis in 5_000 until 8_000 -> "Less than 8 seconds"
            else -> "More than 8 seconds"
        }
    }
}
