/*
 * Answers each call with a new Calendar set to the current time in the default time zone and
 * locale.
 */
package de.raldetec.app.data.shop.shopopening

import java.util.Calendar

class CalendarHelperRepository : CalendarHelperDataSource {
    override fun getCurrent(): Calendar = Calendar.getInstance()
}
