/*
 * Checks getSeasonFor on the last and first days of each season, and on New Year's Day, with each
 * date written as an ISO string and parsed by LocalDate.
 */
package raldetec.digital.app.raldetec2020.data

import org.junit.Assert.assertEquals
import org.junit.Test
import raldetec.digital.app.raldetec2020.data.seasonchecker.Season
import raldetec.digital.app.raldetec2020.data.seasonchecker.getSeasonFor
import java.time.LocalDate

/** The season that picks the seasonal backgrounds: its boundary days, and winter across the year's end. */
class SeasonRulesTest {

    @Test
    fun boundaryDaysBelongToTheSeasonTheyStartOrEnd() {
        val expected = mapOf(
            "2026-03-19" to Season.WINTER, "2026-03-20" to Season.SPRING, "2026-06-19" to Season.SPRING,
            "2026-06-20" to Season.SUMMER, "2026-09-21" to Season.SUMMER, "2026-09-22" to Season.AUTUMN,
            "2026-12-20" to Season.AUTUMN, "2026-12-21" to Season.WINTER, "2027-01-01" to Season.WINTER,
        )
        // Each date string is also the assertion message, so a failure names the day whose season
        // came out wrong.
        expected.forEach { (day, season) -> assertEquals(day, season, getSeasonFor(LocalDate.parse(day))) }
    }
}
