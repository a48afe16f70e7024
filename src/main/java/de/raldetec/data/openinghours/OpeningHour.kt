package de.raldetec.data.openinghours

import java.io.Serializable

/**
 * One entry of a shop's opening hours: a regular weekday, a special date, or the invalid marker
 * for shops without usable hours. Times are "HH:mm" strings.
 */
sealed interface OpeningHour : Serializable {
    val open: Boolean
    val from: String?
    val to: String?
    val breakFrom: String?
    val breakTo: String?

    interface Regular : OpeningHour {
        val weekday: java.time.DayOfWeek
        override val from: String
        override val to: String
    }

    interface Special : OpeningHour {
        val reason: String
        val date: java.time.LocalDate
    }

    interface Invalid : OpeningHour
}

/**
 * Stands for missing or unusable opening hours: closed, no times.
 */
object InvalidOpeningHour : OpeningHour.Invalid {
    override val open: Boolean = false
    override val from: String? = null
    override val to: String? = null
    override val breakFrom: String? = null
    override val breakTo: String? = null
    private fun readResolve(): Any = InvalidOpeningHour
}
