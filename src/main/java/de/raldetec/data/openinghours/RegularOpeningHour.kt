/*
 * Immutable value for one weekday's regular hours, with times kept as strings, open defaulting to
 * true, and an optional break.
 */
package de.raldetec.data.openinghours

import androidx.annotation.Keep
import java.time.DayOfWeek

@Keep
data class RegularOpeningHour(
    override val weekday: DayOfWeek,
    override val open: Boolean = true,
    override val from: String,
    override val to: String,
    override val breakFrom: String?,
    override val breakTo: String?,
) : OpeningHour.Regular
