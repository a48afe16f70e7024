/*
 * Immutable value for the hours on one calendar date with a required reason; open must be given,
 * while every time field defaults to null.
 */
package de.raldetec.data.openinghours

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class SpecialOpeningHour(
    override val open: Boolean,
    override val from: String? = null,
    override val to: String? = null,
    override val breakFrom: String? = null,
    override val breakTo: String? = null,
    override val reason: String,
    override val date: LocalDate,
) : OpeningHour.Special
