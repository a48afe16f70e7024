package de.raldetec.app.data.user.local

import android.content.Context
import java.util.Calendar

/**
 * The nationwide public holidays of the current and the next year, computed once at app start
 * (fixed dates and the ones that move with Easter).
 */
object Holidays {

    private val holidays = mutableSetOf<Int>()

    @JvmStatic
    fun init(context: Context, today: Calendar) {
        holidays.clear()
        val year = today.get(Calendar.YEAR)
        for (y in year..year + 1) {
            fixed(y).forEach { holidays += key(it) }
            val easter = easterSunday(y)
            for (offset in intArrayOf(-2, 1, 39, 50)) {
                val day = easter.clone() as Calendar
                day.add(Calendar.DAY_OF_YEAR, offset)
                holidays += key(day)
            }
        }
    }

    /** Whether [day] is a nationwide public holiday (only known after [init]). */
    @JvmStatic
    fun isHoliday(day: Calendar): Boolean = key(day) in holidays

    private fun fixed(year: Int) = listOf(
        date(year, Calendar.JANUARY, 1),
        date(year, Calendar.MAY, 1),
        date(year, Calendar.OCTOBER, 3),
        date(year, Calendar.DECEMBER, 25),
        date(year, Calendar.DECEMBER, 26)
    )

    /** Gauss's Easter formula (Gregorian calendar). */
    private fun easterSunday(year: Int): Calendar {
        val a = year % 19
        val b = year / 100
        val c = year % 100
        val d = b / 4
        val e = b % 4
        val f = (b + 8) / 25
        val g = (b - f + 1) / 3
        val h = (19 * a + b - d - g + 15) % 30
        val i = c / 4
        val k = c % 4
        val l = (32 + 2 * e + 2 * i - h - k) % 7
        val m = (a + 11 * h + 22 * l) / 451
        val month = (h + l - 7 * m + 114) / 31
        val day = (h + l - 7 * m + 114) % 31 + 1
        return date(year, month - 1, day)
    }

    private fun date(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day)
        }

    private fun key(day: Calendar) = day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR)
}
