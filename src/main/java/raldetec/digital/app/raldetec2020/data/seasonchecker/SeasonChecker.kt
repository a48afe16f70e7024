/*
 * Maps a date to a Season using fixed boundaries in that date's own year: spring runs March 20 to
 * June 19, summer June 20 to September 21, autumn September 22 to December 20, and winter covers
 * the rest, with each range tested in turn.
 */
package raldetec.digital.app.raldetec2020.data.seasonchecker

import raldetec.digital.app.raldetec2020.data.util.isBetweenOrEquals
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Defaults to today in the system default time zone.
 */
fun getSeasonFor(dateNow: LocalDate = LocalDate.now()):Season {

    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val year = dateNow.year

    val yearStart = LocalDate.parse("$year-01-01", formatter)
    val yearEnd = LocalDate.parse("$year-12-31", formatter)

    var seasonStartEndDate = LocalDate.parse("$year-03-20", formatter)
    var seasonEndEndDate = LocalDate.parse("$year-06-19", formatter)
    return if (dateNow.isBetweenOrEquals(seasonStartEndDate, seasonEndEndDate)) {
        Season.SPRING
    } else {
        seasonStartEndDate = LocalDate.parse("$year-06-20", formatter)
        seasonEndEndDate = LocalDate.parse("$year-09-21", formatter)
        if (dateNow.isBetweenOrEquals(seasonStartEndDate, seasonEndEndDate)) {
            Season.SUMMER
        } else {
            seasonStartEndDate = LocalDate.parse("$year-09-22", formatter)
            seasonEndEndDate = LocalDate.parse("$year-12-20", formatter)
            if (dateNow.isBetweenOrEquals(seasonStartEndDate, seasonEndEndDate)) {
                Season.AUTUMN
            } else {
                // Winter wraps across the new year, so it is tested as two ranges within the same
                // year, January 1 to March 19 and December 21 to December 31; for example
                // 2021-01-05 fails the first three checks and matches the first winter range.
                seasonStartEndDate = LocalDate.parse("$year-12-21", formatter)
                seasonEndEndDate = LocalDate.parse("$year-03-19", formatter)
                if ((dateNow.isBetweenOrEquals(yearStart, seasonEndEndDate)) ||
                        (dateNow.isBetweenOrEquals(seasonStartEndDate, yearEnd))) {
                    Season.WINTER
                } else {
                    Season.SPRING
                }
            }
        }
    }
}
